package unnamed;

/**
 * The ads companion screen's toolbar view (a close button), as R holds it.
 */
public final class AdsCompanionLayouts {

    public static final int LAYOUT = R.layout.ads_companion_toolbar;

    private AdsCompanionLayouts() {
    }
}
