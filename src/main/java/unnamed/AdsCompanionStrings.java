package unnamed;

/**
 * The ads companion screen's texts, as R holds them.
 */
public final class AdsCompanionStrings {

    public static final int TITLE = R.string.ads_companion_title;

    private AdsCompanionStrings() {
    }
}
