package unnamed;

/**
 * Determines sunrise and sunset times for a location.
 */
@Deprecated
public class SunTimes {
    /**
     * Returns an instance provided by {@link SunTimesSubgraph}.
     */
    public static SunTimes create() {
        return SunTimesSubgraph.get().getSunTimes();
    }

    public long sunrise;
    public long sunset;
    /**
     * Either 0 or 1. It is also set where the sun never rises or never sets, in which case both
     * times are -1.
     */
    public int status;

    /**
     * Given the time, lat and lng, computes the sunrise/sunset times and status.
     */
    public void compute(long timestamp, double lat, double lng) {
        long start = 946728000000L;
        // Holds milliseconds per day, 86,400,000.
        double daySeconds = 60 * 60 * 24 * 1000d;

        // Fractional days since start, so one day after start gives 1.0.
        float j2000 = (timestamp - start) / (float) daySeconds;
        float m = 6.24006f + 0.01720197f * j2000;
        double l = m + 0.03341960161924362 * Math.sin(m) + 0.00034906598739326 * Math.sin(2 * m)
                + 0.000005236000106378924 * Math.sin(3 * m) + 1.796593063 + Math.PI;
        // Longitude as a fraction of a day, so lng 90 gives -0.25.
        double lngOffset = -lng / 360;
        double J = Math.round(j2000 - 0.0009f - lngOffset) + 0.0009f + lngOffset + 0.0053 * Math.sin(m)
                + -0.0069 * Math.sin(2 * l);
        double lambda = Math.asin(Math.sin(l) * Math.sin(0.4092797040939331));
        double theta0 = -0.10471975803375244;
        double phi = 0.01745329238474369 * lat;
        double omega = (Math.sin(theta0) - Math.sin(phi) * Math.sin(lambda)) / (Math.cos(phi) * Math.cos(lambda));
        // acos needs omega strictly between -1 and 1. Outside that range both times are -1 and
        // status tells the two cases apart.
        if (omega >= 1) {
            status = 1;
            sunrise = -1;
            sunset = -1;
            return;
        }
        if (omega <= -1) {
            status = 0;
            sunrise = -1;
            sunset = -1;
            return;
        }
        // Half the span as a day fraction. Omega 0 gives 0.25, which puts the two times 21,600,000
        // ms either side of J.
        float theta = (float) (Math.acos(omega) / (2 * Math.PI));
        long sunriseJ = Math.round(daySeconds * (J - theta)) + start;
        long sunsetJ = Math.round(daySeconds * (J + theta)) + start;
        sunrise = sunriseJ;
        sunset = sunsetJ;
        // Status is 0 only when timestamp lies after sunrise and before sunset.
        status = (sunriseJ < timestamp && sunsetJ > timestamp) ? 0 : 1;
    }
}
