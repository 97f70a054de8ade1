/*
 * True when z is false, someone is logged in, or str ends with the fixed domain suffix.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class LoginGate {
    public static boolean isAllowed(boolean z, String str) {
        return !z || !UserIdentifier.getAllCurrentlyLoggedIn().isEmpty() || str.endsWith("@company.example");
    }
}
