package unnamed;

/**
 * Layout resource ids of the data-usage overlay, as R holds them.
 */
public final class OverlayLayouts {

    /** The overlay's figures: time tracked, Wi-Fi, rate, mobile and background bytes. */
    public static final int overlay = R.layout.data_usage_overlay;

    private OverlayLayouts() {
    }
}
