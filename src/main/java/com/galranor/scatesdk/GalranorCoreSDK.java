package com.galranor.scatesdk;

import android.util.Log;

public class GalranorCoreSDK {
    private static final String TAG = "GalranorCoreSDK";

    // Writes the message to Logcat
    public static void log(String message) {
        Log.d(TAG, message);
    }
}
