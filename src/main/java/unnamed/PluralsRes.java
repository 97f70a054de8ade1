package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class PluralsRes {

    public static final int undoSendInterval = R.plurals.undoSendInterval;

    private PluralsRes() {
    }
}
