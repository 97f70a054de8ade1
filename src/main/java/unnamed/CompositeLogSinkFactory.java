/*
 * Provides the composite log sink that LogSinkModule builds from the injected set of sinks,
 * rejecting a null result.
 */
package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CompositeLogSinkFactory implements Factory<CompositeLogSink> {

    public static CompositeLogSink provide(Set<LogSink> set) {
        return Preconditions.checkNotNullFromProvides(LogSinkModule.provideCompositeLogSink(set));
    }
}
