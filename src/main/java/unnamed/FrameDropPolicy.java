/*
 * Five named frame-drop policies with no fields or behaviour of their own.
 */
package unnamed;

public enum FrameDropPolicy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
