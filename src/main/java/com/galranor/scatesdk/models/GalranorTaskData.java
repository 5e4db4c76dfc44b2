package com.galranor.scatesdk.models;

/**
 * Payload of a GalranorTask: EventData or RemoteConfigData.
 */
public interface GalranorTaskData {
}
