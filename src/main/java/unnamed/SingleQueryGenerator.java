/*
 * Produces ad query strings, one request at a time. query launches a QueryCoroutine that fills
 * queryState with Ready or Failed. takeResult hands out that state and clears it, so each Ready
 * result reaches only one caller.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SingleQueryGenerator implements QuerySignalGenerator {
    @NonNull
    public final MutableStateFlow<QueryState> queryState;
    /**
     * Shared with QueryCoroutine, which clears it when the request ends.
     */
    public boolean querying;

    public SingleQueryGenerator() {
        // Starts empty, so takeResult returns null until a query succeeds.
        this.queryState = StateFlows.mutableStateFlow(null);
    }

    @Nullable
    @Override
    public final QuerySignal takeResult() {
        final MutableStateFlow<QueryState> queryState = this.queryState;
        final QueryState state = queryState.getValue();
        // Cleared before it is inspected, so a Failed state is discarded too and a second call
        // returns null.
        queryState.setValue(null);
        QuerySignal signal;
        if (state instanceof QueryState.Ready) {
            final String query = ((QueryState.Ready) state).query;
            signal = new QuerySignal.Query(query);
        }
        else {
            signal = null;
        }
        return signal;
    }

    @Override
    public final void query(@NonNull final Context context, @NonNull final AdRequest adRequest, @NonNull final CoroutineContextProvider coroutineContextProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineContextProvider, "coroutineScope");
        // Calls made while querying is set are dropped, not queued; the flag is raised here,
        // before the coroutine is launched.
        if (!this.querying) {
            this.querying = true;
            CoroutineBuilders.launch(coroutineContextProvider, null, null, new QueryCoroutine(this, context, adRequest, null), 3);
        }
    }
}
