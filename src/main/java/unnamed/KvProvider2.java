/*
 * Static provider returning what CommunitiesMemberSearchGraphs.getMemberSearchViewModel builds
 * from the result sink, and throwing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class KvProvider2 implements Factory<ActivityMenuCallbacks> {
    public static ActivityMenuCallbacks provideKv(ResultSink resultSink) {
        return Preconditions.checkNotNullFromProvides(CommunitiesMemberSearchGraphs.getMemberSearchViewModel(resultSink));
    }
}
