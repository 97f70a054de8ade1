package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CardIds {

    public static final int cta_button = R.id.cta_button;

    private CardIds() {
    }
}
