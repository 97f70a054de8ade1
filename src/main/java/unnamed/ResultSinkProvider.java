/*
 * Static provision method that builds a ResultSink from an activity finisher provider and an
 * activity result finisher. A null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultSinkProvider implements Provider3<ResultSink> {
    public static ResultSink provide(ActivityFinisherProvider activityFinisherProvider,
            ActivityResultFinisher activityResultFinisher) {
        // Delegates to ResultSinkModule and passes the result through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ResultSinkModule.provideResultSink(activityFinisherProvider,
                activityResultFinisher));
    }
}
