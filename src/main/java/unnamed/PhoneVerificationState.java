/*
 * Caches whether the user's phone is verified, read from preferences at construction, and records
 * when verification was last requested. forUser returns the per-user instance held by the user
 * graph.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class PhoneVerificationState {
    private final Preferences prefs;
    private boolean phoneVerified;

    PhoneVerificationState(Preferences prefs) {
        this.prefs = prefs;
        this.phoneVerified = prefs.getBoolean("phone_verified", false);
    }

    public static PhoneVerificationState forUser(UserIdentifier identifier) {
        return UserGraphs.get(identifier).getPhoneVerificationState();
    }

    public boolean isPhoneVerified() {
        return this.phoneVerified;
    }

    // True once a day has passed since the last verification request.
    public boolean needsPhoneVerificationRefresh() {
        // A missing timestamp defaults to 0, so the check is true until a request has been
        // recorded; after a request at time T it turns true once now exceeds T plus 86,400,000 ms.
        return prefs.getLong("last_phone_verified_request", 0L) + 86400000L < Clock3.currentTimeMillis();
    }

    public void setPhoneVerified(boolean verified, boolean store) {
        this.savePhoneVerified(verified, store, Clock3.currentTimeMillis());
    }

    /**
     * Preferences are always written; store only controls the in-memory value, so with store false
     * isPhoneVerified keeps its old answer.
     */
    public void savePhoneVerified(boolean verified, boolean store, long timestamp) {
        prefs.edit()
                .putBoolean("phone_verified", verified)
                .putLong("last_phone_verified_request", timestamp)
                .apply();
        if (store) {
            this.phoneVerified = verified;
        }
    }
}
