/*
 * Checks static helpers against known inputs under Robolectric, so the android.media types can be
 * built.
 */
package androidx.preference;

import static androidx.preference.PreferenceCategory$$ExternalSyntheticApiModelOutline0.m;
import static androidx.preference.PreferenceCategory$$ExternalSyntheticApiModelOutline0.m_4;
import static androidx.preference.PreferenceCategory$$ExternalSyntheticApiModelOutline0.m_5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.media.MediaParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {
    @Test
    public void inputReaderReadLengthAndCast() throws Exception {
        // The fake reader writes the requested length into buffer[offset] and returns 1, so the
        // byte later found in the buffer shows which offset and length reached it. getLength
        // returns -1 as a value to check against.
        MediaParser.InputReader input = new MediaParser.InputReader() {
            public int read(byte[] buffer, int offset, int readLength) {
                buffer[offset] = (byte) readLength;
                return 1;
            }

            public long getPosition() {
                return 0;
            }

            public long getLength() {
                return -1;
            }
        };
        byte[] buffer = new byte[3];
        assertEquals(1, m(input, buffer, 2, 7));
        assertEquals(7, buffer[2]);
        assertEquals(-1, m(input));

        // Checks the casting call: the same instance comes back, null passes through, and a String
        // is rejected with ClassCastException.
        assertSame(input, m((Object) input));
        assertNull(m((Object) null));
        assertThrows(ClassCastException.class, () -> m((Object) "reader"));
    }

    @Test
    public void adSelectionBuildersAndPerformancePoint() {
        assertNotNull(m());
        assertNotNull(m_4());
        assertNotNull(m_5());
        assertEquals(PerformancePoint.FHD_60, m(1920, 1080, 60));
    }
}
