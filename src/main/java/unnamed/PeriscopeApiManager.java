/*
 * Adapts the Periscope public API manager to run each ApiRunnable as an ApiRunnableOperation
 * submitted to the injected OperationExecutor. It also registers a RetryEventHandler that holds
 * this manager, so scheduled retries are handed back to it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import tv.periscope.android.api.ApiRunnable;
import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.PublicApiManager;
import tv.periscope.android.api.PublicApiService;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class PeriscopeApiManager extends PublicApiManager {

    @NonNull
    public final OperationExecutor executor;

    public PeriscopeApiManager(
        @NonNull Context context,
        @NonNull LibLoader libLoader,
        @NonNull AuthedApiService authedApiService,
        @NonNull PublicApiService publicApiService,
        @NonNull SerialExecutor serialExecutor,
        @NonNull RandomGenerator randomGenerator,
        @NonNull Handler handler,
        @NonNull OperationExecutor executor
    ) {
        super(context, authedApiService, publicApiService);
        this.executor = executor;
        // Passes this from inside the constructor, so the handler holds the manager before
        // construction has finished.
        registerApiEventHandler(new RetryEventHandler(context, serialExecutor, randomGenerator, libLoader, handler, this));
    }

    @Override
    public final void execute(@NonNull ApiRunnable apiRunnable) {
        Intrinsics.checkNotNullParameter(apiRunnable, "apiRunnable");
        Operation<Void> worker = new ApiRunnableOperation(apiRunnable);
        OperationExecutor operationExecutor = executor;
        // getClass() serves only as a null check on executor before submit.
        operationExecutor.getClass();
        operationExecutor.submit(worker.prepare());
    }
}
