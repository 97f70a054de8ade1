// Stand-in for AndroidX work (androidx.work:work-runtime): PeriodicWorkRequest, a worker to run again every interval.
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest {
    public static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;

    private final UUID mId = UUID.randomUUID();
    private final Class<? extends ListenableWorker> mWorkerClass;
    private final long mIntervalMillis, mInitialDelayMillis;
    private final Constraints mConstraints;
    private final Data mInputData;
    private final Set<String> mTags;

    PeriodicWorkRequest(Builder b) {
        mWorkerClass = b.mWorkerClass;
        mIntervalMillis = b.mIntervalMillis;
        mInitialDelayMillis = b.mInitialDelayMillis;
        mConstraints = b.mConstraints;
        mInputData = b.mInputData;
        mTags = new HashSet<>(b.mTags);
    }

    public UUID getId() {
        return mId;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return mWorkerClass;
    }

    public long getIntervalMillis() {
        return mIntervalMillis;
    }

    public long getInitialDelayMillis() {
        return mInitialDelayMillis;
    }

    public Constraints getConstraints() {
        return mConstraints;
    }

    public Data getInputData() {
        return mInputData;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public static final class Builder {
        final Class<? extends ListenableWorker> mWorkerClass;
        final long mIntervalMillis;
        long mInitialDelayMillis;
        Constraints mConstraints = Constraints.NONE;
        Data mInputData = Data.EMPTY;
        final Set<String> mTags = new HashSet<>();

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            mWorkerClass = workerClass;
            mIntervalMillis = Math.max(MIN_PERIODIC_INTERVAL_MILLIS, repeatIntervalTimeUnit.toMillis(repeatInterval));
            mTags.add(workerClass.getName());
        }

        public Builder setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return this;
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
