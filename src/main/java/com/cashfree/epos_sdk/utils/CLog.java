/*
 * Wraps Android's Log with one static switch, on by default; calling setLogEnabled(false) silences
 * every level at once.
 */
package com.cashfree.epos_sdk.utils;

import android.content.Context;
import android.util.Log;

public class CLog {

    private static boolean logEnabled = true;

    public static void e(String tag,String msg) {
        if (logEnabled)
            Log.e(tag,msg);
    }
    public static void d(String tag,String msg){
        if (logEnabled)
            Log.d(tag,msg);
    }

    public static void v(String tag,String msg){
        if (logEnabled)
            Log.v(tag,msg);
    }

    public static void i(String tag,String msg){
        if (logEnabled)
            Log.i(tag,msg);
    }

    public static  void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void getBuildConfigValue(Context context) {
        return;
    }
}
