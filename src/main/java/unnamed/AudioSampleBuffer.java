/*
 * Holds one chunk of raw audio read from an AudioRecord along with its capture time, and copies it
 * into a ByteBuffer. Call readFrom before copyTo, which copies only the bytes filled by the last
 * read.
 */
package unnamed;

import android.media.AudioRecord;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio buffer for raw audio samples.
 */
public class AudioSampleBuffer {

    private long timestampNanos;
    private byte[] data;
    private int bytesRead;

    AudioSampleBuffer(int size) {
        // Allocates twice the given size, e.g. 1024 gives 2048 bytes.
        data = new byte[size * 2];
    }

    public void clear() {
        Arrays.fill(data, (byte) 0);
    }

    public void copyTo(ByteBuffer out) {
        out.clear();
        if (bytesRead > 0) {
            int bufferSize = Math.min(out.capacity(), bytesRead);
            out.put(data, 0, bufferSize);
            out.flip();
        }
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public int readFrom(AudioRecord input, long timebase) {
        bytesRead = input.read(data, 0, data.length);
        timestampNanos = SystemClock.elapsedRealtimeNanos() - timebase;
        if (bytesRead < 0) {
            Logger5.error("AudioSampleBuffer", "Audio record read error: " + bytesRead);
            // Negative read results are error codes; resetting to zero makes copyTo write nothing.
            bytesRead = 0;
        }

        return bytesRead;
    }
}
