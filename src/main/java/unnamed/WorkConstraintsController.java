/*
 * Runs several constraint controllers on the same app context and executor, and decides for each
 * work spec id whether any of them still constrains it. When a controller reports constraints met,
 * only the ids that no controller constrains go to the callback. A not-met report is passed on
 * unchanged. Every public method takes the same lock, so replacing trackers, resetting them,
 * checking ids and passing on callbacks never interleave.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsController implements ConstraintController.OnConstraintUpdatedCallback {

    private static final String TAG = Logger4.tagWithPrefix("WorkConstraintsTracker");
    private final WorkConstraintsCallback callback;

    // Constraint trackers.
    private final ConstraintController<?>[] trackers;

    // Synchronization lock.
    private final Object lock;

    public WorkConstraintsController(Context context, TaskExecutorHolder taskExecutor, WorkConstraintsCallback callback) {
        // Trackers get the application context rather than the passed-in one, so they do not keep
        // a shorter-lived context alive.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        this.trackers = new ConstraintController<?>[]{
                new jg2(appContext, taskExecutor),
                new pg2(appContext, taskExecutor),
                new i010(appContext, taskExecutor),
                new brp(appContext, taskExecutor),
                new htp(appContext, taskExecutor),
                new esp(appContext, taskExecutor),
                new wrp(appContext, taskExecutor),
        };
        lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // areAllConstraintsMet takes the same lock again, which is allowed because Java
                // monitors are reentrant.
                if (areAllConstraintsMet(workSpecId)) {
                    Logger4.getInstance().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }

            // With a null callback, the filtering still runs but its result is dropped.
            if (callback != null) {
                // Called even when the list is empty, for example when every id is still
                // constrained by some tracker.
                callback.onAllConstraintsMet(unconstrainedWorkSpecIds);
            }
        }

    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public void resetTrackers() {
        synchronized (lock) {
            // The reset happens under the lock, so a concurrent check never sees a partly reset
            // set of trackers.
            for (ConstraintController tracker : trackers) {
                tracker.reset();
            }
        }
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                // Stops at the first tracker that constrains the id; for example, if the second of
                // the seven trackers does, the other five are not asked.
                if (tracker.isWorkSpecConstrained(workSpecId)) {
                    Logger4.getInstance().debug(TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceTrackers(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Detach the callback from every tracker first.
            for (ConstraintController trackerTemp : trackers) {
                trackerTemp.setCallback(null);
            }

            //  Replace the tracker's WorkSpecs.
            for (ConstraintController tracker : trackers) {
                // Callbacks stay detached during this loop, so no tracker reports back into this
                // controller until every tracker holds the new work specs.
                tracker.replace(workSpecs);
            }

            // Initialize the listeners back.
            for (ConstraintController trackerTemp : trackers) {
                trackerTemp.setCallback(this);
            }
        }
    }
}
