package unnamed;

public final class TracerProvider implements Provider3<Tracer> {
    public static Tracer provide(TraceFactory traceFactory) {
        // Delegates to TracerModule and passes the result through ProviderUtils3.nonNull.
        return ProviderUtils3.nonNull(TracerModule.provideTracer(traceFactory));
    }
}
