/*
 * Callback that receives a message string when an API request fails.
 */
package com.cashfree.epos_sdk.data.remote.api;

public interface APIErrorListener {
    void onError(String errorMsg);
}
