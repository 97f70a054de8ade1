/*
 * Opens a live event from a playing media item, choosing how by the current activity. If that
 * activity already hosts live events, it posts a spec to the navigator. Otherwise it launches the
 * event screen with a copy of the configuration marked as started from the dock. handleEvent
 * returns true exactly when the event is valid.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.twitter.model.liveevent.LiveEventConfiguration;

public class LiveEventLauncher {
    private final LiveEventConfiguration event;
    private final EventDispatcher3 navigator;
    private final ComposeLauncher dispatcher;
    private final Handler handler;
    private final ActivityHost activityHost;

    public LiveEventLauncher(LiveEventConfiguration event,
                             EventDispatcher3 navigator,
                             ComposeLauncher dispatcher,
                             ActivityHost activityHost,
                             Handler handler) {
        this.event = event;
        this.navigator = navigator;
        this.dispatcher = dispatcher;
        this.activityHost = activityHost;
        this.handler = handler;
    }

    private void dispatchLater(LiveEventArgs areq) {
        dispatcher.launchWithOptions(areq, new NavigationOptions(
                NavigationOptions.PopToTarget.EXISTING_INSTANCE));
    }

    public boolean handleEvent(AutoPlayController controller) {
        Activity currentActivity = activityHost.getActivity();
        boolean hasEvent = event.hasValidEvent();

        if (currentActivity instanceof LiveEventHost && event.hasValidEvent()) {
            navigator.post(
                    new LiveEventSpec(controller.getMediaId(), event, event.eventId));
            return true;
        }

        if (hasEvent) {
            final LiveEventArgs areq = new LiveEventArgs(LiveEventConfiguration.Builder
                    .fromConfiguration(event)
                    .withStartedFromDock(true)
                    .build());

            // When the host is not active, the launch is posted to the handler and made later with
            // pop-to-existing-instance options instead of right away.
            if (activityHost.isActive()) {
                dispatcher.launch(areq);
            } else {
                handler.post(() -> dispatchLater(areq));
            }
            return true;
        }

        return false;
    }
}
