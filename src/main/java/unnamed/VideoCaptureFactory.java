/*
 * Returns the no-op video capture resolved through NoOpVideoCaptureImpl's companion, which the
 * static block loads when this class initializes.
 */
package unnamed;

public final class VideoCaptureFactory {

    static {
        NoOpVideoCaptureImpl.Companion companion = NoOpVideoCaptureImpl.Companion;
    }

    public static NoOpVideoCaptureImpl get() {
        return NoOpVideoCaptureImpl.Companion.resolve();
    }
}
