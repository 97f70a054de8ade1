package unnamed;

/**
 * The login backup codes that the server hands out for an account.
 */
public class BackupCodes {
    public final String[] codes;

    public BackupCodes(String[] codes) {
        this.codes = codes;
    }
}
