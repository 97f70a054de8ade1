/*
 * Enqueues an ActivityCountOperation for one user on the operation queue whenever a count-change
 * event arrives.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class ActivityCountListener implements EventListener {
    private final UserIdentifier userIdentifier;
    private final OperationQueue eventBus;
    private final DatabaseHelper2 dataLoader;

    public ActivityCountListener(UserIdentifier userIdentifier, OperationQueue eventBus, DatabaseHelper2 dataLoader) {
        this.userIdentifier = userIdentifier;
        this.eventBus = eventBus;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onCountChanged(EventBus2 event) {
        // Totals of zero or below enqueue nothing, so an operation is only queued when the event
        // reports at least one counted item.
        if (event.getCounts().getTotal() > 0) {
            eventBus.enqueue(new ActivityCountOperation(userIdentifier, dataLoader));
        }
    }
}
