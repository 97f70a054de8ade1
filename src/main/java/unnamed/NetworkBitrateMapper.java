/*
 * Maps each NetworkType to a fixed Bitrate guess, with one table for the upper estimate and one
 * for the lower. NONE gives Bitrate.ZERO in both tables, and any type not listed falls to a
 * default. Checked case by case, no low value exceeds its high value. For example, GPRS is 100.0
 * high and 25.0 low, while HSPAP, LTE and NR give 10000.0 in both.
 */
package unnamed;

/**
 * Determines the likely bitrates for a provided network type.
 */
public class NetworkBitrateMapper {

    /**
     * A null networkType throws NullPointerException at the switch, as it does in getLowBitrate.
     */
    public static Bitrate getHighBitrate(NetworkType networkType) {
        switch (networkType) {
            case NONE:
                return Bitrate.ZERO;
            case GPRS:
                return new Bitrate(100.0);
            case CDMA:
                return new Bitrate(14.0);
            case EDGE:
            case X1RTT:
                return new Bitrate(50.0);
            case EVDO_0:
            case UMTS:
                return new Bitrate(400.0);
            case IDEN:
                return new Bitrate(25.0);
            case EVDO_A:
                return new Bitrate(600.0);
            case HSPA:
                return new Bitrate(700.0);
            case HSUPA:
            case EHRPD:
                return new Bitrate(1000.0);
            case HSDPA:
                return new Bitrate(2000.0);
            case HSPAP:
            case LTE:
            case NR:
                return new Bitrate(10000.0);
            // EVDO_B sits between HSDPA's 2000.0 and the 10000.0 tier.
            case EVDO_B:
                return new Bitrate(5000.0);
            // Any constant not listed above gets 1000.0.
            default:
                return new Bitrate(1000.0);
        }
    }

    /**
     * CDMA, EDGE, X1RTT, EHRPD, HSPAP, LTE and NR return the same value as getHighBitrate. The
     * rest are lower, for example HSDPA at 300.0 against 2000.0.
     */
    public static Bitrate getLowBitrate(NetworkType networkType) {
        switch (networkType) {
            case NONE:
                return Bitrate.ZERO;
            case CDMA:
                return new Bitrate(14.0);
            case IDEN:
                return new Bitrate(15.0);
            case EDGE:
            case X1RTT:
            case EVDO_0:
                return new Bitrate(50.0);
            case GPRS:
                return new Bitrate(25.0);
            case UMTS:
                return new Bitrate(128.0);
            case EVDO_A:
            case HSUPA:
            case HSPA:
                return new Bitrate(500.0);
            case EHRPD:
                return new Bitrate(1000.0);
            case HSDPA:
                return new Bitrate(300.0);
            case HSPAP:
            case LTE:
            case NR:
                return new Bitrate(10000.0);
            case EVDO_B:
                return new Bitrate(600.0);
            // Half of the high table's default of 1000.0.
            default:
                return new Bitrate(500.0);
        }
    }
}
