package unnamed;

public final class ResultSinkProvider implements Provider3<ResultSink> {
    public static ResultSink provide(ActivityFinisherProvider activityFinisherProvider,
            ActivityResultFinisher activityResultFinisher) {
        // Delegates to ResultSinkModule and passes the result through ProviderUtils3.nonNull.
        return ProviderUtils3.nonNull(ResultSinkModule.provideResultSink(activityFinisherProvider,
                activityResultFinisher));
    }
}
