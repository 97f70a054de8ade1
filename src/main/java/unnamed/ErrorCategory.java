package unnamed;

/** The kind of failure that a media player error is. */
public enum ErrorCategory {
    NETWORK
}
