/*
 * Event payload carried by EVENT tasks. The name and deviceData fields are public because the
 * worker logs the name and overwrites the device data before sending. The other fields are set
 * only by the constructor and reach the JSON through Gson reflection.
 */
package com.galranor.scatesdk.models;

import com.google.gson.annotations.SerializedName;

public class EventData implements GalranorTaskData {
    @SerializedName("name")
    public String name;
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("endDate")
    private long endDate;
    @SerializedName("customValue")
    private String customValue;
    @SerializedName("deviceData")
    public DeviceData deviceData;

    public EventData(String name, long createDate, long endDate, String customValue, DeviceData deviceData) {
        this.name = name;
        this.createDate = createDate;
        this.endDate = endDate;
        this.customValue = customValue;
        this.deviceData = deviceData;
    }
}
