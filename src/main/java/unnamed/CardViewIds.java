package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CardViewIds {

    public static final int actionButton = R.id.actionButton;
    public static final int promptButton = R.id.promptButton;

    private CardViewIds() {
    }
}
