/*
 * Merges progress reports from several upload sources, keyed by event id, into one value on a 0 to
 * 10000 scale, and posts it on EventBus3 under mediaKey and uploadId. onEvent stores each source's
 * value, averages the stored values over sourceCount, and posts progress, or calls markComplete
 * once the average reaches 10000. markComplete, finish and the aborted path all call reset, which
 * unregisters the tracker for every tracked key, clears the map and sets sourceCount back to 1.
 */
package unnamed;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProgressTracker implements ProgressListener3<ProgressUpdatedEvent> {
    private int progress = 0;
    protected final Map<String, Integer> progressByKey = new HashMap<>();
    protected final String mediaKey;
    protected final int uploadId;
    protected final boolean resetOnCompletion;
    protected int sourceCount;

    public ProgressTracker(int sourceCount, String mediaKey, int uploadId, boolean resetOnCompletion) {
        this.sourceCount = sourceCount;
        this.mediaKey = mediaKey;
        this.uploadId = uploadId;
        this.resetOnCompletion = resetOnCompletion;
    }

    public void finish() {
        this.publish(true);
    }

    /**
     * An aborted event is posted either way; the flag only decides whether the sources are cleared
     * first.
     */
    public void publish(boolean reset) {
        if (reset) {
            this.reset();
        }

        ProgressUpdatedEvent event = ProgressUpdatedEvent.aborted(this.mediaKey, this.uploadId);
        EventBus3.get().post(event);
    }

    public void markComplete() {
        this.reset();
        this.progress = 10000;
        ProgressUpdatedEvent event = ProgressUpdatedEvent.completed(this.mediaKey, this.uploadId);
        EventBus3.get().post(event);
    }

    public void setSourceCount(int count) {
        if (count <= 0) {
            return;
        }

        // Zero or negative counts are ignored, and the count never drops below the number of keys
        // already tracked: a count of 1 with 3 tracked keys gives 3.
        this.sourceCount = Math.max(count, this.progressByKey.size());
    }

    public void reset() {
        Iterator<String> iterator = this.progressByKey.keySet().iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            EventBus3.get().unregister(this, key);
        }

        this.sourceCount = 1;
        this.progressByKey.clear();
    }

    @Override
    public synchronized void onEvent(ProgressUpdatedEvent event) {
        // Without resetOnCompletion, an aborted event is handled like an ordinary report.
        if (event.aborted && this.resetOnCompletion) {
            ProgressUpdatedEvent abortedEvent = ProgressUpdatedEvent.aborted(this.mediaKey, this.uploadId);
            EventBus3.get().post(abortedEvent);
            this.reset();
        } else {
            Integer stored = this.progressByKey.get(event.id);
            int previous;
            if (stored != null) {
                previous = stored;
            } else {
                previous = 0;
            }

            int reported = event.progress;
            int minimum = previous;
            // A lower report cannot move a source back. After 6000, a report of 5000 gives a
            // minimum of 6050, so the source still creeps up by 50; a lower report of 8000 or
            // more, such as 8500 after 9000, keeps the minimum at 9000.
            if (reported < previous) {
                minimum = previous;
                if ((double) reported < 8000.0) {
                    minimum = previous + 50;
                }
            }

            int value = reported;
            if (event.finished) {
                value = 10000;
            }

            this.progressByKey.put(event.id, RandomUtils.clamp(value, minimum, 10000));
            int total = 0;
            Iterator<Integer> iterator = this.progressByKey.values().iterator();

            while(iterator.hasNext()) {
                total += iterator.next();
            }

            // Divides by sourceCount, not the map size: sources at 10000 and 4000 give 7000 with a
            // count of 2, and 3500 with a count of 4.
            int average = total / this.sourceCount;
            this.progress = average;
            if (average < 10000) {
                EventBus3.get().postProgress(this.mediaKey, this.uploadId, this.progress);
            } else {
                this.markComplete();
            }

        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[id=" + this.hashCode() + "; size=" + this.sourceCount + "; progress=" + this.progress + "; ]";
    }
}
