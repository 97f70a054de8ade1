package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class LoginStringIds {

    public static final int forgot_password_refsrc = R.string.forgot_password_refsrc;

    private LoginStringIds() {
    }
}
