package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes an answer's body as it streams in and writes it to an output, telling the progress listener (where
 * one is given) the part written so far when the body's length is known.
 */
public class StreamingResponseHandler {
    private final OutputStream output;
    private final ProgressListener4 progressListener;

    public StreamingResponseHandler(OutputStream output, ProgressListener4 progressListener) {
        this.output = output;
        this.progressListener = progressListener;
    }

    /** Writes the body, of length bytes (-1 when unknown), to the output. */
    public void handle(InputStream body, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long written = 0;
        for (int n; (n = body.read(buffer)) != -1; ) {
            output.write(buffer, 0, n);
            written += n;
            if (progressListener != null && length > 0) {
                progressListener.onProgress((float) written / length);
            }
        }
        output.flush();
    }
}
