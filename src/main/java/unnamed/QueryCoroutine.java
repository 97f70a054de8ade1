/*
 * Coroutine body that asks QueryInfo.generate for a native-format query on behalf of a
 * SingleQueryGenerator and publishes the outcome into that generator's queryState. invokeSuspend
 * starts the request and returns at once. The outcome arrives later through the callback, which
 * clears the generator's querying flag and sets either Ready with the query string or Failed. The
 * flag stays set from launch until a callback runs or generate throws.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.twitter.ads.dsp.SingleGsigGenerator$query$1", f = "SingleGsigGenerator.kt", l = {}, m = "invokeSuspend")
public final class QueryCoroutine extends SuspendLambda implements Function2 {
    public final SingleQueryGenerator generator;
    public final Context context;
    public final AdRequest request;

    public QueryCoroutine(final SingleQueryGenerator generator, final Context context, final AdRequest request, final Continuation<? super QueryCoroutine> completion) {
        // Arity 2 matches Function2.
        super(2, (Continuation)completion);
        this.generator = generator;
        this.context = context;
        this.request = request;
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object o, @NonNull final Continuation<?> continuation) {
        // Makes a fresh instance carrying the same generator, context and request; the first
        // argument is not used.
        return (Continuation<Unit>)(Continuation)new QueryCoroutine(this.generator, this.context, this.request, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Creates a fresh instance and runs its body with Unit as the resume value.
        return ((QueryCoroutine)(Object)this.create(o, (Continuation)o2)).invokeSuspend(Unit.a);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work starts.
        Results.throwOnFailure(o);
        try {
            this.generator.querying = true;
            QueryInfo.generate(this.context, AdFormat.NATIVE, this.request, new QueryInfoGenerationCallback() {
                @Override
                public final void onFailure(@NonNull final String error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    QueryCoroutine.this.generator.querying = false;
                    QueryCoroutine.this.generator.queryState.setValue(QueryState.Failed.INSTANCE);
                }

                @Override
                public final void onSuccess(@NonNull final QueryInfo queryInfo) {
                    QueryCoroutine.this.generator.querying = false;
                    // The query string must be non-null; a null throws after querying is cleared
                    // but before queryState changes.
                    final String query = (String)queryInfo.a.a;
                    Intrinsics.checkNotNullExpressionValue(query, "queryInfo.query");
                    QueryCoroutine.this.generator.queryState.setValue(new QueryState.Ready(query));
                }
            });
        }
        catch (Exception ex) {
            // An exception thrown by generate itself clears the flag, so later query calls can
            // start again; queryState is left as it was and the error is reported.
            this.generator.querying = false;
            AppComponents.get().report(ex);
        }
        // Returns without suspending, since the result arrives only through the callback.
        return Unit.a;
    }
}
