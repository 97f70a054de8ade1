/*
 * Two-factor methods whose toString returns a fixed string rather than the constant name, e.g.
 * "backupCode" for BACKUP_CODE.
 */
package unnamed;

public enum TwoFactorMethod {

    SMS("sms"),
    TOTP("totp"),
    PUSH("push"),

    BACKUP_CODE("backupCode"),

    OLD_PUSH_BACKUP_CODE("oldPushBackupCode"),
    U2F_SECURITY_KEY("u2fSecurityKey");

    private final String value;

    private TwoFactorMethod(String name) {
        this.value = name;
    }

    @Override
    public String toString() {
        return value;
    }

}
