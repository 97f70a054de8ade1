package unnamed;

import java.util.Set;

public final class CompositeLogSinkFactory implements qag<CompositeLogSink> {

    /**
     * Builds one composite sink over every LogSink in the given set.
     */
    public static CompositeLogSink provide(Set<LogSink> set) {
        return zss.d(LogSinkModule.provideCompositeLogSink(set));
    }
}
