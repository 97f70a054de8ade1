// Stand-in for ExoPlayer 2's HttpDataSource (media engine, not served as a jar): the HTTP failures that callers inspect.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    /**
     * This stub records no failure type, while ExoPlayer's exception says whether opening, reading
     * or closing failed.
     */
    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, DataSpec dataSpec) {
            super(message);
            this.dataSpec = dataSpec;
        }
    }

    final class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final String responseMessage;
        public final Map<String, List<String>> headerFields;

        public InvalidResponseCodeException(int responseCode, String responseMessage, Map<String, List<String>> headerFields, DataSpec dataSpec) {
            super("Response code: " + responseCode, dataSpec);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
            this.headerFields = headerFields;
        }
    }
}
