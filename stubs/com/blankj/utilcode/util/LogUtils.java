// Stand-in for the two minified com.blankj LogUtils methods the code calls; both write to android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void gojs(String tag, String message) {
        Log.d(tag, message);
    }

    public static void nipkm(String tag, String message) {
        Log.i(tag, message);
    }
}
