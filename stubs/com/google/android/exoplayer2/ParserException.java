// Stand-in for ExoPlayer 2's ParserException (media engine, not served as a jar): media data that could not be parsed.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public static final int DATA_TYPE_MEDIA = 1;
    public static final int DATA_TYPE_MANIFEST = 4;

    public final boolean contentIsMalformed;
    public final int dataType;

    protected ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** A malformed media container. */
    public static ParserException a(String message, Throwable cause) {
        return new ParserException(message, cause, true, DATA_TYPE_MEDIA);
    }

    /** A malformed manifest. */
    public static ParserException createForMalformedManifest(String message, Throwable cause) {
        return new ParserException(message, cause, true, DATA_TYPE_MANIFEST);
    }
}
