// Stand-in for AndroidX work (androidx.work:work-runtime): PeriodicWorkRequest, a worker to run again every interval.
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;

    private final long mIntervalMillis;
    private final Constraints mConstraints;

    PeriodicWorkRequest(Builder b) {
        super(b.mWorkerClass, b.mInitialDelayMillis, b.mInputData, new HashSet<>(b.mTags));
        mIntervalMillis = b.mIntervalMillis;
        mConstraints = b.mConstraints;
    }

    /**
     * The public PeriodicWorkRequest has no such getter; this stub adds it so that WorkManager can
     * read the interval, which the builder has already raised to at least fifteen minutes.
     */
    public long getIntervalMillis() {
        return mIntervalMillis;
    }

    public Constraints getConstraints() {
        return mConstraints;
    }

    public static final class Builder extends WorkRequest.Builder<Builder> {
        final long mIntervalMillis;
        Data mInputData = Data.EMPTY;
        final Set<String> mTags = new HashSet<>();

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            mIntervalMillis = Math.max(MIN_PERIODIC_INTERVAL_MILLIS, repeatIntervalTimeUnit.toMillis(repeatInterval));
            mTags.add(workerClass.getName());
        }

        public Builder setInputData(Data inputData) {
            mInputData = inputData;
            return this;
        }

        public Builder addTag(String tag) {
            mTags.add(tag);
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
