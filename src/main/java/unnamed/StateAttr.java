package unnamed;

/**
 * Attributes of the app's widgets, as R holds them: styled ones they read and drawable states they
 * add.
 */
public final class StateAttr {

    /** The image tint (a colour or colour state list) that the tintable image views read. */
    public static final int TINT_COLOR = R.attr.tint;
    /** The drawable state of a deactivated tintable image button. */
    public static final int stateDeactivated = R.attr.state_deactivated;

    private StateAttr() {
    }
}
