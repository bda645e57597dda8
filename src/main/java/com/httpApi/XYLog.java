/*
 * Forwards to Log.i at info level, with the caller's tag.
 */
package com.httpApi;

import android.util.Log;

public class XYLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
