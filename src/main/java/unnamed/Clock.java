package unnamed;

import java.math.BigInteger;

/**
 * Wall-clock time in milliseconds, and the conversion of 64-bit NTP timestamps (seconds since 1900 in
 * the upper 32 bits, the fraction of a second in the lower 32) to it.
 */
public abstract class Clock {

    private static final long NTP_TO_UNIX_DELTA_SECONDS = 2208988800L;

    /** This clock's reading. */
    public abstract long getTimestamp();

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long b() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since the Unix epoch of an NTP timestamp. */
    public static long toMillis(BigInteger ntp) {
        long value = ntp.longValue();
        long seconds = value >>> 32;
        long fraction = value & 0xFFFFFFFFL;
        return (seconds - NTP_TO_UNIX_DELTA_SECONDS) * 1000L + ((fraction * 1000L) >>> 32);
    }

    public static long toLong(BigInteger ntp) {
        return toMillis(ntp);
    }
}
