/*
 * Thin wrappers around android.util.Log. The one-argument form logs at debug level under the tag
 * xmf.
 */
package com.brivotra.utils;

import android.util.Log;

public class LogTools {
    public static final String TAG = "xmf";

    public static void printLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void printLog_E(String tag, String msg) {
        Log.e(tag, msg);
    }
}
