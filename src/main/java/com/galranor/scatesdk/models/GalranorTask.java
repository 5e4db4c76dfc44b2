/*
 * Pairs a type tag with its payload; the worker branches on the tag and casts the payload to
 * match.
 */
package com.galranor.scatesdk.models;

import com.google.gson.annotations.SerializedName;

public class GalranorTask {
    @SerializedName("type")
    public GalranorTaskTypes type;
    @SerializedName("data")
    public GalranorTaskData data;

    public GalranorTask(GalranorTaskTypes type, GalranorTaskData data) {
        this.type = type;
        this.data = data;
    }
}
