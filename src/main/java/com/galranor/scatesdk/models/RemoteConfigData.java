/*
 * Payload for REMOTE_CONFIG tasks, carrying only the device data that is handed to the
 * remote-config fetch.
 */
package com.galranor.scatesdk.models;

import com.google.gson.annotations.SerializedName;

public class RemoteConfigData implements GalranorTaskData {
    @SerializedName("deviceData")
    public DeviceData deviceData;

    public RemoteConfigData(DeviceData deviceData) {
        this.deviceData = deviceData;
    }
}
