package com.galranor.scatesdk;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.galranor.scatesdk.models.DeviceData;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Gathers the device metadata that the platform gives without an app Context. Fields that need
 * one, the advertising-ID service, or exist only on iOS stay unset.
 */
public class DeviceMetadataController {
    public static DeviceData gatherData() {
        DeviceData deviceData = new DeviceData();
        deviceData.platform = "android";
        deviceData.osVersion = Build.VERSION.RELEASE;
        deviceData.deviceModel = Build.MODEL;
        deviceData.deviceName = Build.DEVICE;
        deviceData.locale = Locale.getDefault().toString();
        // Current offset from UTC in seconds
        deviceData.timezoneOffset = String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);

        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        deviceData.freeDiskSpace = statFs.getAvailableBytes();
        deviceData.totalDiskSpace = statFs.getTotalBytes();

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        deviceData.screenWidth = displayMetrics.widthPixels;
        deviceData.screenHeight = displayMetrics.heightPixels;
        deviceData.screenScale = displayMetrics.density;
        return deviceData;
    }
}
