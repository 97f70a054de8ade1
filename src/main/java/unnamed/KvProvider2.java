package unnamed;

public final class KvProvider2 implements qag<ActivityMenuCallbacks> {
    /**
     * Supplies the member search view model from CommunitiesMemberSearchGraphs as
     * ActivityMenuCallbacks.
     */
    public static ActivityMenuCallbacks provideKv(ResultSink resultSink) {
        return zss.d(CommunitiesMemberSearchGraphs.getMemberSearchViewModel(resultSink));
    }
}
