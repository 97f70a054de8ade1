/*
 * Declares a sample stream that reports readiness, reads samples into ExoPlayer decoder input
 * buffers, skips to a time and may throw an I/O error.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {

    boolean isReady();

    int readData(FormatHolder drmSessionHolder, DecoderInputBuffer
            buffer, int readFlags);

    int skipData(long timeUs);

    void maybeThrowError() throws IOException;
}
