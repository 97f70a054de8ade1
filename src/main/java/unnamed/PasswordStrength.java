package unnamed;

/**
 * The server's rating of a password: whether it passes, and the message that says why not.
 */
public class PasswordStrength {
    public final boolean pass;
    public final String message;

    public PasswordStrength(boolean pass, String message) {
        this.pass = pass;
        this.message = message;
    }
}
