package unnamed;

/**
 * The view ids of the ads companion screen's toolbar view, as R holds them.
 */
public final class AdsCompanionIds {

    public static final int CLOSE_BUTTON = R.id.ads_companion_close;

    private AdsCompanionIds() {
    }
}
