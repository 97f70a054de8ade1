package tv.periscope.android.video.rtmp;

/**
 * The wall clock that broadcasts time their frames with, in milliseconds since 1970, and its offset
 * from the local clock in seconds. No time server is asked, so the local clock stands and the
 * offset is 0.
 */
public final class NTPTime {
    private static final NTPTime CLOCK = new NTPTime();

    private NTPTime() {
    }

    public static NTPTime getClock() {
        return CLOCK;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public double getClockOffsetSeconds() {
        return 0.0;
    }
}
