/*
 * Supplies a BroadcastFullscreenController built from an Activity, a GuestEventListener and a
 * CompletableAction, each read from its own Provider. get() fetches the three values and passes
 * them to newInstance, which calls the constructor with them in the same order.
 */
package tv.periscope.android.ui.broadcast.hydra.helpers;

import android.app.Activity;

import unnamed.BroadcastFullscreenController;
import unnamed.CompletableAction;
import unnamed.GuestEventListener;
import unnamed.Provider3;
import javax.inject.Provider;

public final class HydraInviteNotifyHelper_Factory implements Provider3<BroadcastFullscreenController> {
    /**
     * Unlike the WeakReference used by the edit-sheet and viewer factories, this hands the
     * controller the Activity itself.
     */
    private Provider<Activity> activityProvider;
    private Provider<GuestEventListener> guestEventListenerProvider;
    private Provider<CompletableAction> completableActionProvider;

    public HydraInviteNotifyHelper_Factory(Provider<Activity> activityProvider, Provider<GuestEventListener> guestEventListenerProvider, Provider<CompletableAction> completableActionProvider) {
        this.activityProvider = activityProvider;
        this.guestEventListenerProvider = guestEventListenerProvider;
        this.completableActionProvider = completableActionProvider;
    }

    public static BroadcastFullscreenController newInstance(Activity activity, GuestEventListener guestEventListener, CompletableAction completableAction) {
        return new BroadcastFullscreenController(activity, guestEventListener, completableAction);
    }

    @Override
    public BroadcastFullscreenController get() {
        // Nothing is cached, so a new controller is built on every call.
        return newInstance(this.activityProvider.get(), this.guestEventListenerProvider.get(), this.completableActionProvider.get());
    }
}
