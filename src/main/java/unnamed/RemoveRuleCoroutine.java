/*
 * Suspend lambda for the view model's rule removal. When run, it resets the view model's state
 * through ResetStateFunction and completes without suspending. invoke builds a fresh copy bound to
 * the given continuation through create, then runs that copy's invokeSuspend with Unit.
 */
package unnamed;

import com.twitter.communities.settings.rules.create.CommunityCreateRuleViewModel;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@ze8(c = "com.twitter.communities.settings.rules.create.CommunityCreateRuleViewModel$removeRule$1$1$1", f = "CommunityCreateRuleViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveRuleCoroutine extends qqr implements Function1 {
    public final CommunityCreateRuleViewModel viewModel;

    public RemoveRuleCoroutine(CommunityCreateRuleViewModel model, Continuation<? super RemoveRuleCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = model;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
        // Each create call gives a new instance tied to the same view model, so one coroutine
        // object is not reused across runs.
        return (Continuation<Unit>) (Continuation) new RemoveRuleCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((RemoveRuleCoroutine) (Object) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull final Object o) {
        hb7 suspended = hb7.COROUTINE_SUSPENDED;
        // The incoming result goes through f2n.b before any state is touched.
        f2n.b(o);
        final int x3 = CommunityCreateRuleViewModel.X2;
        // z receives ResetStateFunction, which maps the current state to aq5.a(state, null, null,
        // true, 15).
        this.viewModel.z(ResetStateFunction.INSTANCE);
        return Unit.INSTANCE;
    }
}
