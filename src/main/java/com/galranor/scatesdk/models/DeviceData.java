/*
 * Gson model for device and app metadata that is attached to events and remote-config requests.
 * Each @SerializedName fixes the JSON key, so renaming a Java field does not change the wire
 * format. Primitive fields are always written, as 0 or false when unset, while null String fields
 * are left out under Gson's default settings.
 */
package com.galranor.scatesdk.models;

import com.google.gson.annotations.SerializedName;

public class DeviceData {
    @SerializedName("userId")
    public String userId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("bundle")
    public String bundle;
    @SerializedName("idfa")
    public String idfa;
    @SerializedName("idfv")
    public String idfv;
    @SerializedName("adid")
    public String adid;

    @SerializedName("osVersion")
    public String osVersion;
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("deviceName")
    public String deviceName;
    /**
     * Both install times are longs that stay 0 when never assigned, and that 0 is sent as is.
     */
    @SerializedName("localInstallTime")
    public long localInstallTime;
    @SerializedName("installTime")
    public long installTime;
    @SerializedName("locale")
    public String locale;
    @SerializedName("timezoneOffset")
    public String timezoneOffset;
    @SerializedName("platform")
    public String platform;
    @SerializedName("freeDiskSpace")
    public long freeDiskSpace;
    @SerializedName("totalDiskSpace")
    public long totalDiskSpace;
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("buildNumber")
    public String buildNumber;
    @SerializedName("screenWidth")
    public int screenWidth;
    @SerializedName("screenHeight")
    public int screenHeight;
    @SerializedName("screenScale")
    public float screenScale;
    @SerializedName("isBatteryMonitoringEnabled")
    public boolean isBatteryMonitoringEnabled;
    @SerializedName("batteryLevel")
    public float batteryLevel;
    @SerializedName("batteryState")
    public int batteryState;
    @SerializedName("isBoldTextEnabled")
    public boolean isBoldTextEnabled;
    @SerializedName("isBiometricSupported")
    public boolean isBiometricSupported;
}
