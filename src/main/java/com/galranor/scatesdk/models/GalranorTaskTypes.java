/*
 * Kinds of GalranorTask, telling whether the payload is an event or a remote-config request.
 */
package com.galranor.scatesdk.models;

public enum GalranorTaskTypes {
    EVENT,
    REMOTE_CONFIG
}
