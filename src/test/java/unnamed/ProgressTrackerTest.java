/*
 * Checks that a ProgressTracker, registered on EventBus3 under two source keys, averages their
 * progress into events under the upload's own key. Once every source has completed, it stops
 * forwarding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** An upload's tracker averages its sources' progress and tells the upload's listeners on the bus. */
public class ProgressTrackerTest {

    @Test
    public void sourcesProgressReachesTheUploadsListenersUntilComplete() {
        List<ProgressUpdatedEvent> seen = new ArrayList<>();
        // Records every event posted under "media-1", the key that the tracker reports to.
        ProgressListener3<ProgressUpdatedEvent> listener = seen::add;
        // EventBus3 is shared, so the finally block unregisters this listener even when an
        // assertion fails.
        EventBus3.get().register(listener, "media-1");
        try {
            ProgressTracker tracker = new ProgressTracker(2, "media-1", 7, true);
            EventBus3.get().register(tracker, "part-a");
            EventBus3.get().register(tracker, "part-b");

            // With two sources, part-a at 5000 and part-b not yet heard from average to 2500,
            // which is sent with upload id 7.
            EventBus3.get().postProgress("part-a", 7, 5000);
            assertEquals(1, seen.size());
            assertEquals(2500, seen.get(0).progress);
            assertEquals(7, seen.get(0).uploadId);

            EventBus3.get().post(ProgressUpdatedEvent.completed("part-a", 7));
            EventBus3.get().post(ProgressUpdatedEvent.completed("part-b", 7));
            // After both sources complete, the last event is finished and at 10000.
            ProgressUpdatedEvent last = seen.get(seen.size() - 1);
            assertTrue(last.finished);
            assertEquals(10000, last.progress);

            // Complete, the tracker has left the bus: its sources' later events reach nobody.
            int count = seen.size();
            EventBus3.get().postProgress("part-a", 7, 100);
            assertEquals(count, seen.size());
        } finally {
            EventBus3.get().unregister(listener, "media-1");
        }
    }
}
