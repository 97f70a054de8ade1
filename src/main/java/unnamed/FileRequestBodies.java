/*
 * Builds an OkHttp request body that sends several files back to back under one media type. Its
 * content length is the sum of the file sizes, and writeTo copies each file in array order.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBodies {

    public static RequestBody create(final MediaType mediaType, final File[] files) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // Summed from each file's current length, e.g. files of 100 and 250 bytes give
                // 350.
                long contentLength = 0;
                for (File file : files) {
                    contentLength += file.length();
                }
                return contentLength;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                for (File file : files) {
                    Source readableSource = null;
                    try {
                        readableSource = Okio.source(file);
                        sink.writeAll(readableSource);
                    } finally {
                        // Closes the source even when writeAll throws; the source is still null if
                        // Okio.source itself failed.
                        Util.closeQuietly(readableSource);
                    }
                }
            }
        };
    }
}
