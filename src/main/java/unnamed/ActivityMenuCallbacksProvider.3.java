package unnamed;

public final class ActivityMenuCallbacksProvider implements Provider3<ActivityMenuCallbacks> {

	public static ActivityMenuCallbacks provide(ResultSink resultSink) {
		// Despite the method name, the result is the ActivityMenuCallbacks built from resultSink.
		return ProviderUtils3.checkNotNull(NftDetailProvider.provideNftDetailArgs(resultSink));
	}
}
