// Stand-in for AndroidX work (androidx.work:work-runtime): ListenableWorker, a unit of work that startWork runs and that reports a Result.
package androidx.work;

import android.content.Context;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Unlike the library's worker, startWork here returns a CompletableFuture rather than a
 * ListenableFuture, so subclasses and whatever calls them complete and await it through the JDK
 * future.
 */
public abstract class ListenableWorker {
    /** The outcome of a run. */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success(new Data.Builder().build());
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure(new Data.Builder().build());
        }

        public static Result failure(Data outputData) {
            return new Failure(outputData);
        }

        public Data getOutputData() {
            return new Data.Builder().build();
        }

        public static final class Success extends Result {
            private final Data mOutputData;

            Success(Data outputData) {
                mOutputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return mOutputData;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof Success && mOutputData.equals(((Success) o).mOutputData);
            }

            @Override
            public int hashCode() {
                return Success.class.getName().hashCode() * 31 + mOutputData.hashCode();
            }

            @Override
            public String toString() {
                return "Success {mOutputData=" + mOutputData + '}';
            }
        }

        public static final class Retry extends Result {
            @Override
            public boolean equals(Object o) {
                return o instanceof Retry;
            }

            @Override
            public int hashCode() {
                return Retry.class.getName().hashCode();
            }

            @Override
            public String toString() {
                return "Retry";
            }
        }

        public static final class Failure extends Result {
            private final Data mOutputData;

            Failure(Data outputData) {
                mOutputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return mOutputData;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof Failure && mOutputData.equals(((Failure) o).mOutputData);
            }

            @Override
            public int hashCode() {
                return Failure.class.getName().hashCode() * 31 + mOutputData.hashCode();
            }

            @Override
            public String toString() {
                return "Failure {mOutputData=" + mOutputData + '}';
            }
        }
    }

    private final Context mAppContext;
    private final WorkerParameters mWorkerParams;
    private volatile boolean mStopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) throw new IllegalArgumentException("Application Context is null");
        if (workerParams == null) throw new IllegalArgumentException("WorkerParameters is null");
        mAppContext = appContext;
        mWorkerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public final UUID getId() {
        return mWorkerParams.getId();
    }

    public final Data getInputData() {
        return mWorkerParams.getInputData();
    }

    public final Set<String> getTags() {
        return mWorkerParams.getTags();
    }

    public final int getRunAttemptCount() {
        return mWorkerParams.getRunAttemptCount();
    }

    /** Starts the work; the future completes with its Result. The scheduler that runs workers calls this. */
    public abstract CompletableFuture<Result> startWork();

    public final boolean isStopped() {
        return mStopped;
    }

    public final void stop() {
        mStopped = true;
        onStopped();
    }

    public void onStopped() {
    }
}
