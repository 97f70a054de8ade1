/*
 * Playback controller tied to dialog key 1. start dismisses the dialog, stop shows it and records
 * it as shown, and isActive asks the replay info controller whether key 1 should still be shown.
 */
package unnamed;

import android.content.Context;

public class LiveStatsDialogController implements PlaybackController2 {

    private final ReplayInfoController controller;
    private final DialogHandle dialog;

    public LiveStatsDialogController(
            Context context,
            androidx.fragment.app.FragmentManager fragmentManager,
            ReplayInfoController replayInfoController,
            DialogHandle.DialogFactory dialogFactory
    ) {
        controller = replayInfoController;
        dialog = dialogFactory.create(context, fragmentManager, 1);
    }

    @Override
    public void start() {
        dialog.dismiss();
    }

    @Override
    public void stop() {
        dialog.show();
        controller.markShown(1);
    }

    @Override
    public boolean isActive() {
        return controller.shouldShow(1);
    }
}
