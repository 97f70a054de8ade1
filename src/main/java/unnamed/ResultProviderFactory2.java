/*
 * Passes both EditTextStateController values and the CompletableAction, in order, to
 * SubmitResultModule.provideSubmitResultHandler, and returns the result only after Dagger's
 * checkNotNullFromProvides has rejected a null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ResultProviderFactory2 implements Factory<SubmitResultHandler> {
    public static SubmitResultHandler provideResult(EditTextStateController onSubmitEvent,
                                EditTextStateController submitActionState,
                                CompletableAction userClickListener) {
        return Preconditions.checkNotNullFromProvides(SubmitResultModule.provideSubmitResultHandler(onSubmitEvent, submitActionState, userClickListener));
    }
}
