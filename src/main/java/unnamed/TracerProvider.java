package unnamed;

import dagger.internal.Preconditions;

public final class TracerProvider implements Provider3<Tracer> {
    public static Tracer provide(TraceFactory traceFactory) {
        // Delegates to TracerModule and passes the result through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(TracerModule.provideTracer(traceFactory));
    }
}
