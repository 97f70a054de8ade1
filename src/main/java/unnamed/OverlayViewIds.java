package unnamed;

/**
 * View ids of the data-usage overlay's figures, as R holds them.
 */
public final class OverlayViewIds {

    public static final int total_text = R.id.total_text;
    public static final int wifi_text = R.id.wifi_text;
    public static final int rate_text = R.id.rate_text;
    public static final int mobile_text = R.id.mobile_text;
    public static final int background_text = R.id.background_text;

    private OverlayViewIds() {
    }
}
