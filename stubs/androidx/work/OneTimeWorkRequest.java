// Stand-in for AndroidX work (androidx.work:work-runtime): OneTimeWorkRequest, a worker to run once.
package androidx.work;

import java.util.Set;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder b) {
        // The input is always empty and builder constraints are dropped, unlike the library's
        // one-time request.
        super(b.mWorkerClass, b.mInitialDelayMillis, Data.EMPTY, Set.of(b.mWorkerClass.getName()));
    }

    public static final class Builder extends WorkRequest.Builder<Builder> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
