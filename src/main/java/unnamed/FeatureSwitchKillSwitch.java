/*
 * Kills the application after a configured delay when the kill switch, observed from the session
 * state, turns off, but only if enableKill was called before. Turning the switch back on disposes
 * any pending scheduled kill. The methods that touch state synchronize on the instance, so
 * enabling, scheduling and clearing never interleave.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;

public class FeatureSwitchKillSwitch {
    private final ApplicationManager source;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean shouldKill;

    public FeatureSwitchKillSwitch() {
        this(SessionHelper.getSession());
    }

    public FeatureSwitchKillSwitch(ApplicationManager source) {
        this.source = source;
        source.getSessionState().observeKillSwitch().subscribe(enabled -> onSwitchChanged(enabled));
    }

    private synchronized void clearSubscriptions() {
        this.subscriptions.clear();
    }

    private void onSwitchChanged(Boolean enabled) throws Exception {
        if (enabled) {
            clearSubscriptions();
        } else {
            scheduleKill();
        }
    }

    private synchronized void scheduleKill() {
        if (this.shouldKill) {
            // A delay of 0 schedules nothing, and 0 is also the fallback passed to getLong. For
            // example, a value of 5 kills the app five minutes after the switch turns off.
            long killSwitchDelayMinutes = FeatureSwitches.getConfig().getLong("feature_switches_configs_wait_before_kill_minutes", 0);
            if (killSwitchDelayMinutes > 0) {
                this.subscriptions.add(BackgroundExecutor.schedule(Schedulers2.computation(), killSwitchDelayMinutes, TimeUnit.MINUTES, this.source::killApplication));
            }
        }
    }

    public synchronized void enableKill() {
        this.shouldKill = true;
    }

}
