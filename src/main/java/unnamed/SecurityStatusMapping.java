/*
 * Maps the strings account_security and profile_completion to SecurityStatus values, passing
 * UNKNOWN to the parent ahead of those two entries.
 */
package unnamed;

public class SecurityStatusMapping extends CurrencyPicker<SecurityStatus> {
    public SecurityStatusMapping() {
        super(
            SecurityStatus.UNKNOWN,
            CurrencyPicker.entry("account_security", SecurityStatus.ACCOUNT_SECURITY),
            CurrencyPicker.entry("profile_completion", SecurityStatus.PROFILE_COMPLETION));
    }
}
