package com.app.core.core.core.core;

import android.util.Log;

/**
 * Writes a message to the debug log under the tag "Logger".
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
