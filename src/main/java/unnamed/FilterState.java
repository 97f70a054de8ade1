package unnamed;

/**
 * Which part of the message inbox is shown: trusted conversations, or message requests of high or
 * low quality.
 */
public enum FilterState {
    TRUSTED,
    UNTRUSTED,
    UNTRUSTED_HIGH_QUALITY,
    UNTRUSTED_LOW_QUALITY
}
