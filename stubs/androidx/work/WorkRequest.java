// Stand-in for AndroidX work (androidx.work:work-runtime): WorkRequest, the base of the one-time and periodic work requests.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * In the library, setInputData and addTag belong to this common builder; here only the periodic
 * builder has them.
 */
public abstract class WorkRequest {
    private final UUID mId = UUID.randomUUID();
    private final Class<? extends ListenableWorker> mWorkerClass;
    private final long mInitialDelayMillis;
    private final Data mInputData;
    private final Set<String> mTags;

    WorkRequest(Class<? extends ListenableWorker> workerClass, long initialDelayMillis, Data inputData, Set<String> tags) {
        mWorkerClass = workerClass;
        mInitialDelayMillis = initialDelayMillis;
        mInputData = inputData;
        mTags = tags;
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
        return mInputData;
    }

    public Set<String> getTags() {
        return mTags;
    }

    /** The builders' common setters; B is the builder's own class. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final Class<? extends ListenableWorker> mWorkerClass;
        long mInitialDelayMillis;
        Constraints mConstraints = Constraints.NONE;

        Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
        }

        public B setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return (B) this;
        }

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return (B) this;
        }
    }
}
