package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class LayoutRes2 {

    public static final int invite_check_button = R.layout.invite_check_button;

    private LayoutRes2() {
    }
}
