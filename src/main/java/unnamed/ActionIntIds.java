package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ActionIntIds {

    public static final int heart_2d = R.drawable.heart_2d;

    private ActionIntIds() {
    }
}
