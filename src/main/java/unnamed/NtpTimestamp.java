package unnamed;

/**
 * An NTP time: whole seconds since 1 January 1900 and the fraction of the next second in units of
 * 2^-32 s, made from a wall-clock time in milliseconds since 1970.
 */
public final class NtpTimestamp {
    private static final long NTP_TO_UNIX_DELTA_SECONDS = 2208988800L;

    private final long seconds;
    private final long fraction;

    private NtpTimestamp(long seconds, long fraction) {
        this.seconds = seconds;
        this.fraction = fraction;
    }

    public static NtpTimestamp fromTime(long millis) {
        long unixSeconds = Math.floorDiv(millis, 1000L);
        long restMillis = Math.floorMod(millis, 1000L);
        return new NtpTimestamp(unixSeconds + NTP_TO_UNIX_DELTA_SECONDS, (restMillis << 32) / 1000L);
    }

    public static NtpTimestamp fromMillis(long millis) {
        return fromTime(millis);
    }

    public long getSeconds() {
        return seconds;
    }

    public long getFraction() {
        return fraction;
    }
}
