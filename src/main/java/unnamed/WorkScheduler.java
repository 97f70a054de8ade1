/*
 * Entry point for scheduling background work. getInstance and initialize hand off to
 * WorkSchedulerImpl; the other methods are either abstract operations for a subclass to provide or
 * single-item helpers that wrap one request in Collections.singletonList and call the matching
 * list method. enqueueOne and enqueueWork are final, so subclasses change their behaviour only
 * through enqueue and enqueueAll; enqueueUnique can be overridden.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkScheduler {
    public static WorkScheduler getInstance(Context context) {
        return WorkSchedulerImpl.getInstance(context);
    }

    public static void initialize(Context context, androidx.work.Configuration configuration) {
        WorkSchedulerImpl.initialize(context, configuration);
    }

    /**
     * Protected so instances come from subclasses such as the one getInstance returns.
     */
    protected WorkScheduler() {}

    /**
     * Forwards a one-element immutable list to enqueue with the same name and policy.
     */
    public final RequestWithItems enqueueOne(String uniqueWorkName,
                                             UniqueWorkPolicy existingWorkPolicy, BackoffWorkRequest work) {
        return enqueue(uniqueWorkName, existingWorkPolicy,
                Collections.singletonList(work));
    }

    public abstract RequestWithItems enqueue(String uniqueWorkName,
                                             UniqueWorkPolicy existingWorkPolicy, List<BackoffWorkRequest> work);

    public abstract AsyncResultHolder cancelByTag(String tag);

    public abstract AsyncResultHolder cancelByName(String uniqueWorkName);

    public final AsyncResultHolder enqueueWork(SchedulableWork work) {
        return enqueueAll(Collections.singletonList(work));
    }

    public abstract AsyncResultHolder enqueueAll(
            List<? extends SchedulableWork> workRequests);

    public abstract AsyncResultHolder enqueuePeriodic(String uniqueWorkName,
                                                      ConflictPolicy existingPeriodicWorkPolicy,
                                                      PeriodicWork periodicWork);

    /**
     * Not final, unlike the other single-item helpers, so a subclass may replace it instead of
     * going through enqueueUniqueAll.
     */
    public AsyncResultHolder enqueueUnique(String uniqueWorkName,
                                           UniqueWorkPolicy existingWorkPolicy, BackoffWorkRequest work) {
        return enqueueUniqueAll(uniqueWorkName, existingWorkPolicy,
                Collections.singletonList(work));
    }

    public abstract AsyncResultHolder enqueueUniqueAll(
            String uniqueWorkName,
            UniqueWorkPolicy existingWorkPolicy, List<BackoffWorkRequest> work);
}
