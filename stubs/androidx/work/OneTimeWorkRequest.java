// Stand-in for AndroidX work (androidx.work:work-runtime): OneTimeWorkRequest, a worker to run once.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    private final UUID mId = UUID.randomUUID();
    private final Class<? extends ListenableWorker> mWorkerClass;
    private final long mInitialDelayMillis;
    private final Set<String> mTags;

    OneTimeWorkRequest(Builder b) {
        mWorkerClass = b.mWorkerClass;
        mInitialDelayMillis = b.mInitialDelayMillis;
        mTags = Set.of(b.mWorkerClass.getName());
    }

    public UUID getId() {
        return mId;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return mWorkerClass;
    }

    public long getInitialDelayMillis() {
        return mInitialDelayMillis;
    }

    public Data getInputData() {
        return Data.EMPTY;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public static final class Builder {
        final Class<? extends ListenableWorker> mWorkerClass;
        long mInitialDelayMillis;
        Constraints mConstraints = Constraints.NONE;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
