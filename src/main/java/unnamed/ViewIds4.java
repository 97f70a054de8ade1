package unnamed;

/**
 * View ids that the onboarding screens look up (one holder; its other callers add theirs).
 */
public final class ViewIds4 {
    public static final int back_button = R.id.back_button;

    private ViewIds4() {
    }
}
