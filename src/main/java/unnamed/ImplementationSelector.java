/*
 * Chooses which BroadcastTipsRepository to create. A forced implementation is used only when the
 * package name matches one of two values and two flags in the default SharedPreferences are both
 * true. Otherwise the repository is built from the passed-in preferences and the participant
 * manager's state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ImplementationSelector {
    static BroadcastTipsRepository createSettings(Context context, SharedPreferences sharedPreferences, ParticipantManager participantManager) {
        String packageName = context.getPackageName();
        // The two flags are read from the default preferences, not from the sharedPreferences
        // argument, which is used only on the fallback path. A missing flag counts as false.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Employees on dev and beta builds can force broadcast tips on.
        if ((packageName.equals("tv.periscope.android.dev") || packageName.equals("tv.periscope.android.beta")) &&
                defaultSharedPreferences.getBoolean("pref_profile_is_employee", false) &&
                defaultSharedPreferences.getBoolean("pref_force_broadcast_tips", false)) {
            return new ForcedBroadcastTipsRepository();
        } else {
            return BroadcastTipsState.create(sharedPreferences, participantManager.getState());
        }
    }
}
