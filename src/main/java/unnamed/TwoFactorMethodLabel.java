/*
 * Picks the two-factor summary label. Sets with SMS show the multiple-methods label when TOTP is
 * present or the standalone security key switch is on, and the SMS-only label otherwise. Sets
 * without SMS, including empty ones, show the no-SMS label.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public class TwoFactorMethodLabel {
    public String getMethodLabel(final Context context, Set<TwoFactorMethod> methods) {
        if (methods.contains(TwoFactorMethod.SMS)) {
            if (methods.contains(TwoFactorMethod.TOTP)) {
                return context.getString(CommonStrings.two_factor_multiple_methods);
            } else if (FeatureSwitches.getInstance().getBoolean("account_2fa_standalone_security_key_enabled", false)) {
                return context.getString(CommonStrings.two_factor_multiple_methods);
            } else {
                return context.getString(CommonStrings.two_factor_sms_only);
            }
        } else {
            return context.getString(CommonStrings.two_factor_without_sms);
        }
    }
}
