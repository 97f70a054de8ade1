package unnamed;

/**
 * The post's action sheet's moderation titles, as R holds them.
 */
public final class ActionLabelsI {

    public static final int MODERATE = R.string.action_moderate;
    public static final int UNMODERATE = R.string.action_unmoderate;

    private ActionLabelsI() {
    }
}
