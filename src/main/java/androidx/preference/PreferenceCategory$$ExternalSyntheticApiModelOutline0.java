/*
 * Static helpers that each wrap one platform call: reading bytes and the length from a
 * MediaParser.InputReader, creating three ad-selection builders and a video PerformancePoint, and
 * casting an Object to an InputReader. They share no state and need no particular call order.
 */
package androidx.preference;

import android.media.MediaCodecInfo;
import android.media.MediaParser;

import java.io.IOException;

public final /* synthetic */ class PreferenceCategory$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the count of bytes stored into buffer from offset, at most readLength, or -1 once the
     * input is exhausted.
     */
    public static /* synthetic */ int m(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws IOException {
        return inputReader.read(buffer, offset, readLength);
    }

    public static /* synthetic */ long m(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * Each builder helper constructs a new builder on every call, so no builder is shared between
     * callers.
     */
    public static /* synthetic */ android.adservices.adselection.AdSelectionConfig.Builder m() {
        return new android.adservices.adselection.AdSelectionConfig.Builder();
    }

    public static /* synthetic */ android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder m_4() {
        return new android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder();
    }

    public static /* synthetic */ android.adservices.adselection.GetAdSelectionDataRequest.Builder m_5() {
        return new android.adservices.adselection.GetAdSelectionDataRequest.Builder();
    }

    /**
     * Arguments go to the PerformancePoint constructor in the same order.
     */
    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    /**
     * The cast throws ClassCastException for any non-null object of another type, while null
     * passes through as null.
     */
    public static /* synthetic */ MediaParser.InputReader m(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static /* synthetic */ void m_6() {
    }
}
