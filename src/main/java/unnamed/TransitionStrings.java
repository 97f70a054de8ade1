package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TransitionStrings {

    public static final int slide = R.string.transition_slide;
    public static final int tap = R.string.transition_tap;

    private TransitionStrings() {
    }
}
