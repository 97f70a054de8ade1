/*
 * Activity base that shows progress from ProgressUpdatedEvent: onCreateMenu finds the progress
 * bar, onResume starts a ProgressTimer and registers this activity with the EventBus3 instance,
 * onEvent animates the bar to each reported progress, and onCleanup cancels the timer and removes
 * both registrations.
 */
package unnamed;

import android.view.Menu;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;
import com.twitter.media.ui.AnimatingProgressBar;

public abstract class ProgressBarActivity extends BaseSearchActivity implements ProgressListener3<ProgressUpdatedEvent> {
    private AnimatingProgressBar progressBar;
    private ProgressTimer progressTimer;

    @Override
    protected void onCleanup() {
        super.onCleanup();
        // This activity is unregistered only when a timer exists, matching startProgressBar, which
        // registers only alongside a new timer.
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            EventBus3.getInstance().unregister(this.progressTimer, 2);
            this.progressTimer = null;
            EventBus3.getInstance().unregister(this, 4);
        }
    }

    protected void startProgressBar() {
        // Needs the bar found in onCreateMenu; without it no timer starts, so onCleanup then has
        // nothing to undo.
        if (this.progressBar != null) {
            // Any running timer is cancelled and both registrations removed first, so each resume
            // leaves one timer and one registration.
            if (this.progressTimer != null) {
                this.progressTimer.cancel();
                EventBus3.getInstance().unregister(this.progressTimer, 2);
                EventBus3.getInstance().unregister(this, 4);
            }
            this.progressTimer = new ProgressTimer(4);
            this.progressTimer.start(2);
            EventBus3.getInstance().register(this, 4);
            this.progressBar.setHideOnComplete(true);
            this.progressBar.setResetPrimaryOnComplete(true);
            this.progressBar.setResetSecondaryOnComplete(false);
            this.progressBar.setAllowsProgressDrops(false);
        }
    }

    @Override
    public void onEvent(ProgressUpdatedEvent progressUpdatedEvent) {
        if (this.progressBar != null) {
            // Without a bar the event is dropped.
            this.progressBar.animateProgress(progressUpdatedEvent.progress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startProgressBar();
    }

    @Override
    public boolean onCreateMenu(ToolbarHost toolbarHost, Menu menu) {
        boolean onCreateMenu = super.onCreateMenu(toolbarHost, menu);
        this.progressBar = (AnimatingProgressBar) findViewById(ProgressResIds.progressBar);
        return onCreateMenu;
    }
}
