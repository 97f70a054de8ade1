package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class MediaMonetizationViewIds {

    public static final int monetization_bar_container_text = R.id.monetization_bar_container_text;

    private MediaMonetizationViewIds() {
    }
}
