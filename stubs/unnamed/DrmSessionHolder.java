// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.FormatHolder (no jar), under the name that the app's copies of ExoPlayer code use: the format that a read from a sample stream hands back.
package unnamed;

public final class DrmSessionHolder {

    /** The format read into this holder, or null. */
    public MediaTrack drmInitData;

    /** Clears the holder before a read. */
    public void reset() {
        drmInitData = null;
    }
}
