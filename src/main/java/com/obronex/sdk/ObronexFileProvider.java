/*
 * Shares files by content URI, relying entirely on inherited androidx FileProvider behavior.
 */
package com.obronex.sdk;

import androidx.core.content.FileProvider;

public class ObronexFileProvider extends FileProvider {
}
