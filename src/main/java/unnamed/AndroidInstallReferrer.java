package unnamed;

/**
 * The install referrer that the Play Store reports for this install: the referrer link, and when it was
 * clicked and the install began (seconds).
 */
public class AndroidInstallReferrer {
    public final String referrerUrl;
    public final long referrerClickTimeSecs;
    public final long installBeginTimeSecs;

    public AndroidInstallReferrer(String referrerUrl, long referrerClickTimeSecs, long installBeginTimeSecs) {
        this.referrerUrl = referrerUrl;
        this.referrerClickTimeSecs = referrerClickTimeSecs;
        this.installBeginTimeSecs = installBeginTimeSecs;
    }
}
