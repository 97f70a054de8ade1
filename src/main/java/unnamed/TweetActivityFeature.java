package unnamed;

/** A feature gate whose switch no file names: off. */
public final class TweetActivityFeature {

    private TweetActivityFeature() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
