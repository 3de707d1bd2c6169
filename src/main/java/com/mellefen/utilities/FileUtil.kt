/*
 * Holds only a logging tag constant.
 */
package com.mellefen.utilities

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object FileUtil {

    const val TAG = "FileUtil"

}
