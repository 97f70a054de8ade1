/*
 * Supplies an EditBroadcastController built from a weakly held Activity and three presenters, each
 * read from its own Provider. get() fetches one value from each provider and passes them to
 * newInstance in that order.
 */
package tv.periscope.android.ui.broadcast.editing.presenter;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.ActionRowPresenter;
import unnamed.BroadcastOverlayPresenter;
import unnamed.EditBroadcastController;
import unnamed.EditBroadcastPresenter;
import unnamed.Provider3;
import javax.inject.Provider;

public final class EditBroadcastSheetDelegateImpl_Factory implements Provider3<EditBroadcastController> {
    /**
     * The Activity is held through a WeakReference, so this argument alone does not keep it
     * reachable.
     */
    private Provider<WeakReference<Activity>> activityRefProvider;
    private Provider<ActionRowPresenter> actionRowPresenterProvider;
    private Provider<EditBroadcastPresenter> editBroadcastPresenterProvider;
    private Provider<BroadcastOverlayPresenter> broadcastOverlayPresenterProvider;

    public static EditBroadcastController newInstance(WeakReference<Activity> weakReference, ActionRowPresenter actionRowPresenter, EditBroadcastPresenter editBroadcastPresenter, BroadcastOverlayPresenter broadcastOverlayPresenter) {
        return new EditBroadcastController(weakReference, actionRowPresenter, editBroadcastPresenter, broadcastOverlayPresenter);
    }

    @Override
    public EditBroadcastController get() {
        // Nothing is cached, so each call builds a new controller.
        return newInstance(this.activityRefProvider.get(), this.actionRowPresenterProvider.get(), this.editBroadcastPresenterProvider.get(), this.broadcastOverlayPresenterProvider.get());
    }
}
