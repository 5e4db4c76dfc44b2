package androidx.preference;

import android.media.MediaCodecInfo;
import android.media.MediaParser;

import java.io.IOException;

public final /* synthetic */ class PreferenceCategory$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the count of bytes stored into bArr from offset i, at most i2, or -1 once the input
     * is exhausted.
     */
    public static /* synthetic */ int m(MediaParser.InputReader mediaParser$InputReader, byte[] bArr, int i, int i2) throws IOException {
        return mediaParser$InputReader.read(bArr, i, i2);
    }

    /**
     * Yields -1 when the input's total length is unknown, so callers must not treat it as a size.
     */
    public static /* synthetic */ long m(MediaParser.InputReader mediaParser$InputReader) {
        return mediaParser$InputReader.getLength();
    }

    public static /* synthetic */ android.adservices.adselection.AdSelectionConfig.Builder m() {
        return new android.adservices.adselection.AdSelectionConfig.Builder();
    }

    public static /* synthetic */ android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder m_4() {
        return new android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder();
    }

    public static /* synthetic */ android.adservices.adselection.GetAdSelectionDataRequest.Builder m_5() {
        return new android.adservices.adselection.GetAdSelectionDataRequest.Builder();
    }

    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    /**
     * A non-reader throws ClassCastException; null passes through unchanged.
     */
    public static /* synthetic */ MediaParser.InputReader m(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static /* synthetic */ void m_6() {
    }
}
