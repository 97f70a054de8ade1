package unnamed;

/**
 * An error of the media player, as its listeners receive it: what failed (message, code and the
 * source it was playing), whether playback can go on, the cause, and the kind of failure.
 */
public class ErrorInfo implements ViewBase {
    public final String message;
    public final int code;
    public final String detail;
    public final PlaybackSourceType sourceType;
    public final boolean isFatal;
    public final Throwable cause;
    public final ErrorCategory category;

    public ErrorInfo(String message, int code, String detail, PlaybackSourceType sourceType, boolean isFatal,
            Throwable cause, ErrorCategory category) {
        this.message = message;
        this.code = code;
        this.detail = detail;
        this.sourceType = sourceType;
        this.isFatal = isFatal;
        this.cause = cause;
        this.category = category;
    }
}
