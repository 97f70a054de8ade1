/*
 * Static utility with one method that takes an ExoPlayer upstream source and a long timeout.
 */
package unnamed;

public final class MediaSourceUtil {
    public static void setRequestTimeout(com.google.android.exoplayer2.upstream.i source, long timeout) {}
}
