/*
 * Request task that lets only one job per key run at a time. The key is built from the class, the
 * type after normalizeType, and the owner id. executeJob claims the key in the static activeJobs
 * map. If the key is already taken, it skips the request and returns an empty response flagged
 * "cancelled_no_messaging_required". The entry is released when the task finishes, or when the
 * completion listener added at registration fires.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public abstract class UniqueRequestTask<OBJECT> extends BaseRequestTask {
    /**
     * Shared by every subclass and instance; each read or write synchronizes on the map itself.
     */
    static final Map<String, UserHttpOperation> activeJobs;
    private final OperationEvents.Listener<UniqueRequestTask<OBJECT>> completionCallback;
    private final int type;

    class CompletionListener implements OperationEvents.Listener<UniqueRequestTask<OBJECT>> {
        CompletionListener() {
        }

        @Override
        public void onCompleted(UniqueRequestTask<OBJECT> request) {
            // The listener unregisters itself and releases the key, so a completed task frees its
            // slot for the next one.
            UniqueRequestTask.this.removeListener(UniqueRequestTask.this.completionCallback);
            UniqueRequestTask.this.removeActiveJob();
        }
    }

    static {
        activeJobs = CollectionFactory.newMap();
    }

    protected UniqueRequestTask(UserIdentifier owner, int type) {
        super(owner);
        this.completionCallback = new CompletionListener();
        this.type = type;
    }

    // Registers this task under its key unless a task with the same key is already running.
    public boolean tryRegister() {
        String key = getJobKey();
        synchronized (activeJobs) {
            if (activeJobs.containsKey(key)) {
                return false;
            }
            activeJobs.put(key, this);
        }
        // The listener is only attached after the key is claimed, so a task rejected as a
        // duplicate never gets it.
        addListener(this.completionCallback);
        return true;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public ApiResponse<OBJECT, ApiError> executeJob() {
        if (tryRegister()) {
            return super.executeJob();
        }
        ApiResponse<OBJECT, ApiError> response = ApiResponse.empty();
        response.extras.putBoolean("cancelled_no_messaging_required", true);
        return response;
    }

    @Override
    public void onFinished(Result result) {
        super.onFinished(result);
        removeListener(this.completionCallback);
        removeActiveJob();
    }

    private void removeActiveJob() {
        synchronized (activeJobs) {
            String key = getJobKey();
            // Removes the entry only if this task owns it, so a duplicate that was rejected cannot
            // release the key held by the task still running.
            if (activeJobs.get(key) != this) {
                return;
            }
            Request removed = (Request) activeJobs.remove(key);
            boolean z = true;
            if (removed != this) {
                z = false;
            }
            Assertions.assertTrue(z);
        }
    }

    @Override
    public String getJobKey() {
        int type = normalizeType(getType());
        // For example, a subclass p.Fetch with type 1 and owner id 42 gives "p.Fetch_2_42", the
        // same key that type 2 gives.
        return getClass().getName() + "_" + type + "_" + getOwner().getId();
    }

    static int normalizeType(int type) {
        // Type 1 is folded into 2, so tasks of these two types share a key and block each other.
        return type == 1 ? 2 : type;
    }
}
