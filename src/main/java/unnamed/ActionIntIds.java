package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ActionIntIds {

    public static final int heart_2d = R.drawable.heart_2d;
    public static final int MODERATE = R.drawable.MODERATE;
    public static final int SANDBOX = R.drawable.SANDBOX;

    private ActionIntIds() {
    }
}
