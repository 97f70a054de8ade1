package unnamed;

import dagger.internal.Preconditions;

public final class KvProvider2 implements qag<ActivityMenuCallbacks> {
    /**
     * Supplies the member search view model from CommunitiesMemberSearchGraphs as
     * ActivityMenuCallbacks.
     */
    public static ActivityMenuCallbacks provideKv(ResultSink resultSink) {
        return Preconditions.checkNotNullFromProvides(CommunitiesMemberSearchGraphs.getMemberSearchViewModel(resultSink));
    }
}
