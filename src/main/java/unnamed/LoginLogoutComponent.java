/*
 * Reacts to account changes once initialized in the background phase by subscribing to two
 * UserManager streams. A session switch passes false to ContactsUploadService.c and logs a switch
 * event on a background executor. A user state change cancels that user's queued operations and
 * waits for them before deciding whether to enqueue a logged-out request. It then clears the
 * user's scribe state and preferences, may queue a logout, re-registers actions, and finally runs
 * file and store cleanup in the background.
 */
package unnamed;

import android.content.Context;

import com.twitter.onboarding.contacts.upload.ContactsUploadService;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;

public class LoginLogoutComponent implements AppComponent {

    private static void handleSessionSwitch(Context context, Session session) throws Exception {
        onAccountSwitch(context, session);
    }

    /**
     * The logged-out flag comes from the current user at the moment the state change arrives, not
     * from the session.
     */
    private static void handleUserStateChange(Context context, UserManager2 userManager, Session session) throws Exception {
        switchAccount(context, session, userManager.getCurrentUser().isLoggedOutUser());
    }

    static void onAccountSwitch(Context context, Session session) {
        ContactsUploadService.c(false);
        BackgroundExecutor.execute(() -> logAccountSwitch(session));
    }

    static void switchAccount(Context context, Session session, boolean loggedOutUser) {
        List flushedOps = new ArrayList<>();
        UserIdentifier userIdentifier = session.getUserIdentifier();
        // Cancels each queued operation whose owner equals the session's user and keeps its
        // future; operations owned by other users are left running.
        for (Operation next : OperationQueue.getInstance().getOperations()) {
            if (next.getOwner().equals(userIdentifier)) {
                next.setCancelled(true);
                flushedOps.add(next.getFuture());
            }
        }
        // notifyIfLoggedOut runs only once every collected future has completed, so any logged-out
        // request follows the cancellations.
        FutureGroup.allOf(flushedOps).onComplete(result -> notifyIfLoggedOut(session, userIdentifier, (Void) result));
        SubsystemRegistry.get().getScribeService().clearUser(userIdentifier);
        UserPreferences.forUser(userIdentifier).edit().clear().apply();
        // A LogoutOperation is queued only when the current user was a logged-out user.
        if (loggedOutUser) {
            OperationQueue.getInstance().add(new LogoutOperation(context, userIdentifier));
        }
        ActionRegistrar.register(RequestDispatcher.getInstance(), context, userIdentifier);
        // Store and file cleanup runs on the background executor after the synchronous clears
        // above.
        BackgroundExecutor.execute(() -> cleanUpUserData(loggedOutUser, userIdentifier));
    }

    private static void logAccountSwitch(Session session) throws Exception {
        ClientEventLog eventLog = new ClientEventLog(session.getUserIdentifier()).setEventName("app::switch_account::success");
        EventReporter.get().report(eventLog);
        Analytics.log(eventLog);
    }

    private static void notifyIfLoggedOut(Session session, UserIdentifier userIdentifier, Void result) {
        if (!session.isLoggedIn()) {
            RequestDispatcher.getInstance().enqueue(new LoggedOutUserRequest(userIdentifier));
        }
    }

    /**
     * The logged-out state store is cleared only for a logged-out user; the other three resets run
     * in every case.
     */
    private static void cleanUpUserData(boolean loggedOutUser, UserIdentifier userIdentifier) throws Exception {
        if (loggedOutUser) {
            LoggedOutStateStore.getInstance().clear();
        }
        Prefs.getInstance().reset();
        AnalyticsLogCleanupHelper.getInstance().clearUserData(userIdentifier);
        UserFileStore.getDefault().cleanupForUser(userIdentifier.getId());
    }

    @Override
    public String getName() {
        return "login-logout";
    }

    @Override
    public void initialize(Context context, Object obj) {
        // Casting to Void means any non-null obj throws ClassCastException, so only null reaches
        // the typed overload.
        initialize(context, (Void) obj);
    }

    @Override
    public boolean shouldInitialize(Context context, Object obj) {
        return c5k.a(this, context, obj);
    }

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.BACKGROUND;
    }

    public void initialize(Context context, Void result) {
        UserManager2 userManager = UserManagers.get();
        // Both subscriptions are made on every initialize call; each handler receives the emitted
        // session along with the captured context.
        userManager.observeSessionSwitches().subscribe(session -> handleSessionSwitch(context, session));
        userManager.observeUserStateChanges().subscribe(session -> handleUserStateChange(context, userManager, session));
    }
}
