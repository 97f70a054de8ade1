// Stand-in for ExoPlayer 2's ExoPlaybackException (media engine, not served as a jar): a failure of the player or one of its renderers.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;
    public final String rendererName;
    public final int rendererIndex;
    /** The format the renderer was handling, or null. */
    public final Object rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;

    private ExoPlaybackException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex,
                                 Object rendererFormat, int rendererFormatSupport, boolean isRecoverable) {
        // ExoPlayer names the format support (such as YES) and gives each other type its own
        // message ("Source error", "Remote error"); this stub writes the number and "Playback
        // error".
        super(type == TYPE_RENDERER ? rendererName + " error, index=" + rendererIndex + ", format=" + rendererFormat
                + ", format_supported=" + rendererFormatSupport : "Playback error", cause, errorCode);
        this.type = type;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
    }

    public static ExoPlaybackException createForRenderer(Throwable cause, String rendererName, int rendererIndex, Object rendererFormat,
                                                         int rendererFormatSupport, boolean isRecoverable, int errorCode) {
        return new ExoPlaybackException(TYPE_RENDERER, cause, errorCode, rendererName, rendererIndex, rendererFormat,
                rendererFormatSupport, isRecoverable);
    }
}
