/*
 * Shows the scribe overlay according to the "debug_scribe_overlay" preference, but only while
 * debug is enabled in the config. The constructor reads the preference, calls enable if it is set,
 * and then listens to preference changes. enable subscribes to the session lifecycle's foreground
 * signal, so the overlay is shown on each true emission while enabled. disable drops that
 * subscription.
 */
package unnamed;

import android.content.Context;
import io.reactivex.disposables.CompositeDisposable;

public class DebugScribeOverlayController {
    private final Context context;

    /**
     * debugDisposables holds only the foreground subscription and is cleared by disable;
     * settingsDisposables holds the preference listener.
     */
    private final CompositeDisposable debugDisposables = new CompositeDisposable();
    private final CompositeDisposable settingsDisposables = new CompositeDisposable();

    private boolean enabled;
    /**
     * Guards enable, so repeated calls add only one foreground subscription.
     */
    private boolean subscribed;

    DebugScribeOverlayController(Context context, Preferences preferences) {
        this.context = context;
        this.enabled = preferences.getBoolean("debug_scribe_overlay", false);
        if (this.enabled) {
            this.enable();
        }

        this.settingsDisposables.add(
            preferences.observeChanges()
                .subscribe(e -> this.handleSettingChange(preferences, context, e))
        );
    }

    public static DebugScribeOverlayController getInstance() {
        return ServiceAccess.getService().getDebugScribeOverlayController();
    }

    private void handleSettingChange(
        Preferences preferences,
        Context context,
        Preferences.ChangeEvent event) throws Exception {
        // Changes to other keys are ignored. While debug is off, changes to this key are ignored
        // too, so enabled keeps its old value until a later change arrives with debug on.
        if (ConfigProvider7.get().isDebugEnabled() && "debug_scribe_overlay".equals(event.getKey())) {
            if (preferences.getBoolean("debug_scribe_overlay", false)) {
                this.enable();
                ScribeOverlay.show(context);
            } else {
                this.disable();
                ScribeOverlay.hide(context);
            }

        }
    }

    /**
     * A false emission does nothing; the overlay is only hidden by a preference change.
     */
    private void onDebugOverlayToggled(Boolean isEnabled) throws Exception {
        if (isEnabled && this.isEnabled()) {
            ScribeOverlay.show(this.context);
        }
    }

    public synchronized boolean isEnabled() {
        // Both conditions must hold, so enabled can be true while this returns false.
        return ConfigProvider7.get().isDebugEnabled() && this.enabled;
    }

    public synchronized void enable() {
        if (!this.subscribed) {
            this.debugDisposables.add(
                SessionHelper.getSession()
                    .getLifecycle()
                    .observeForeground()
                    .subscribe(b -> this.onDebugOverlayToggled(b))
            );
            this.subscribed = true;
            this.enabled = true;
        }
    }

    public synchronized void disable() {
        this.enabled = false;
        this.subscribed = false;
        // clear disposes the foreground subscription but leaves the composite usable, so a later
        // enable can subscribe again.
        this.debugDisposables.clear();
    }
}
