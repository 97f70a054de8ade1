package unnamed;

import tv.periscope.android.video.rtmp.NTPTime;

public class NtpClock {
    // At the Unix epoch, the number of seconds of NTP time passed
    private static final double NTP_STRTP_TO_UNIX_DELTA_SECONDS = 2208988800.0;

    public double currentTimestamp() {
        // Divides the clock reading by 1000, then adds the offset. For example, a reading of 1500
        // gives 2208988801.5.
        return (NTPTime.getClock().getTime() / 1000.0) + NTP_STRTP_TO_UNIX_DELTA_SECONDS;
    }
}
