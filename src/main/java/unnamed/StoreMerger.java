/*
 * Base for stores that merge items inside one database transaction. merge asserts it runs on a
 * background thread, opens a transaction, runs the subclass's doMerge, and marks the transaction
 * successful only when doMerge returns true. A performance trace named after the store is created
 * only when that name appears in a config allow list.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Set;

/**
 * A class that provides a basic merge implementation.
 *
 */
public abstract class StoreMerger<T> implements AgentProfileStore<T> {

    /**
     * Config read for the logged-out user; createAllowList copies its value into a set, and merge
     * looks up its trace name in that set.
     */
    private static ConfigValue<Set<String>> allowedTraceStoresConfig = ConfigValues.create(UserIdentifier.LOGGED_OUT, "android_db_insert_trace_allowed_list", StoreMerger::createAllowList);

    protected final SchemaSession store;
    protected final MetricsRegistry statsLogger;

    private final String storeName;

    protected StoreMerger(SchemaSession store, MetricsRegistry statsLogger, String storeName) {
        this.store = store;
        this.statsLogger = statsLogger;
        this.storeName = storeName;
    }

    private static Result4 createAllowList(Result4 featureConfig) {
        return new Result4<>(SetBuilder.copyOf((Iterable) featureConfig.getValue()));
    }

    @Override
    public final boolean merge(Iterable<T> items) {
        Assertions.assertBackgroundThread();
        TracedSpan trace;
        // For a store named users, the trace name is store-users-merge. A null allow list, or one
        // without that name, means no trace is made.
        String traceName = "store-" + storeName + "-merge";
        Set<String> allowlist = allowedTraceStoresConfig.get().getValue();
        if (allowlist == null || !allowlist.contains(traceName)) {
            trace = null;
        } else {
            trace = TraceFactory.getInstance().createTrace(traceName,
                    UserIdentifier.getCurrent(),
                    BackgroundBehavior.CANCEL_ON_BACKGROUND,
                    true, false,
                    TraceFactory.SamplingRate.ONE_PERCENT_REPORT);
            // The trace is null-checked here and again at every later use.
            if (trace != null) {
                trace.start();
            }
        }
        try (SchemaTransaction transaction = store.beginTransaction()) {
            final boolean merged = doMerge(items);
            // Only a true result marks the transaction successful. The trace is stopped on
            // success, and cancelled on false or on a runtime exception, which is then rethrown.
            if (merged) {
                if (trace != null) {
                    trace.stop();
                }
                transaction.markSuccessful();
            } else if (trace != null) {
                trace.cancel();
            }
            return merged;
        } catch (RuntimeException e) {
            if (trace != null) {
                trace.cancel();
            }
            throw e;
        }
    }

    protected abstract boolean doMerge(Iterable<T> items);

    public final boolean mergeSingle(T item) {
        Assertions.assertBackgroundThread();
        // Wraps the item in a one-item list and goes through merge, so the transaction and tracing
        // apply to it the same way.
        return merge(ActionList.of(item));
    }
}
