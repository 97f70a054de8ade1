package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ButtonStrings {

    public static final int label = R.string.button_label;

    private ButtonStrings() {
    }
}
