package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TransitionAnimationIds {

    public static final int enter = R.anim.transition_enter;
    public static final int exit = R.anim.transition_exit;

    private TransitionAnimationIds() {
    }
}
