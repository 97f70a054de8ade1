/*
 * Returns SessionComponents for the current user. If cachedInstance is set, it is returned.
 * Otherwise new components are built from the user's id and session source: config flags, a batch
 * request sender, and a map differ and change tracker over one PreferenceStore.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ProviderFactory6 {

    @TargetApi(23)
    public static SessionComponents getInstance(Context context) {
        SessionComponents result;
        // Each call that takes this branch builds a complete new set of components.
        if (cachedInstance == null) {
            UserIdentifier userId = UserIdentifier.getCurrent();
            long userLongId = userId.getId();
            SessionSource2 sessionSource = SessionSource2.forUser(userId);
            ConfigFlags configFlags = new ConfigFlags(userLongId, sessionSource);
            // This PreferenceStore is shared by the map differ and the change tracker.
            PreferenceStore preferenceStore = new PreferenceStore(context, Prefs.getInstance().getPreferences(), userLongId);
            MapDiffer mapDiffer = new MapDiffer(preferenceStore);
            BatchRequestSender requestSender = new BatchRequestSender(
                    context,
                    userId,
                    sessionSource,
                    configFlags,
                    new BatchRequestSender.RequestExecutor());
            ChangeTracker changeTracker = new ChangeTracker(preferenceStore);
            result = new SessionComponentsImpl(context, configFlags, requestSender, mapDiffer, changeTracker);
        } else {
            result = cachedInstance;
        }
        return result;
    }

    private static SessionComponents cachedInstance;
}
