/*
 * Logs a client event each time the app comes to the foreground, named by whether the last badge
 * state set on this launcher target has a positive count. The subscription is disposed through
 * completableAction.onCompleteRun.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;

public class LauncherBadgeManager implements BadgeTarget {
    /**
     * Logged-out default used until setBadgeState supplies a real state.
     */
    private BadgeState badgeState = BadgeState.create(UserIdentifier.LOGGED_OUT, "launcher");

    public LauncherBadgeManager(ApplicationLifecycle applicationLifecycle, CompletableAction completableAction) {
        CompositeDisposable disposables = new CompositeDisposable();
        // Disposing here ends the foreground subscription added below.
        completableAction.onCompleteRun(disposables::dispose);
        LauncherBadgeManager self = this;
        disposables.add(applicationLifecycle.foregroundChanges()
                .filter(foregrounded -> isForegrounded(foregrounded))
                .subscribe(foregrounded -> self.onBadgeToggled(foregrounded)));
    }

    private static boolean isForegrounded(Boolean foregrounded) throws Exception {
        return foregrounded;
    }

    private void onBadgeToggled(Boolean bool) throws Exception {
        updateBadge();
    }

    private void updateBadge() {
        String str = "foreground_no_appicon_badge";
        // Example: count 3 logs foreground_nonzero_appicon_badge, count 0 logs
        // foreground_no_appicon_badge.
        ClientEventLog clientEventLog = new ClientEventLog(EventName.of("app", "", "", "", this.badgeState.count > 0 ? "foreground_nonzero_appicon_badge" : str));
        AbstractLogHandler.get().log(this.badgeState.userIdentifier, clientEventLog);
    }

    @Override
    public String getTargetName() {
        return "launcher";
    }

    @Override
    public void setBadgeState(BadgeState badgeState) {
        this.badgeState = badgeState;
    }
}
