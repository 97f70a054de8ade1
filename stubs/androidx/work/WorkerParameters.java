// Stand-in for AndroidX work (androidx.work:work-runtime): WorkerParameters, what a worker is started with.
package androidx.work;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkerParameters {
    /**
     * One unbounded cached thread pool is shared by every worker, whereas the library takes its
     * executor from the Configuration.
     */
    static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private final UUID mId;
    private final Data mInputData;
    private final Set<String> mTags;
    private final int mRunAttemptCount;

    public WorkerParameters(UUID id, Data inputData, Collection<String> tags, int runAttemptCount) {
        mId = id;
        mInputData = inputData;
        mTags = new HashSet<>(tags);
        mRunAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return mId;
    }

    public Data getInputData() {
        return mInputData;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public int getRunAttemptCount() {
        return mRunAttemptCount;
    }
}
