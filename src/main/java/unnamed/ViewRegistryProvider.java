package unnamed;

public final class ViewRegistryProvider implements Provider3<SectionEventLogger> {
    /**
     * A new logger is created on each call and goes through a null check first.
     */
    public static SectionEventLogger provide() {
        return ProviderUtils3.checkNotNull(SectionEventLoggers.create());
    }
}
