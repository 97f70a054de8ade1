package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;

public final class CompositeLogSinkFactory implements qag<CompositeLogSink> {

    /**
     * Builds one composite sink over every LogSink in the given set.
     */
    public static CompositeLogSink provide(Set<LogSink> set) {
        return Preconditions.checkNotNullFromProvides(LogSinkModule.provideCompositeLogSink(set));
    }
}
