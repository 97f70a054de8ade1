package unnamed;

public final class ContextProvider5 implements Provider3<SectionEventLogger> {
    /**
     * Returns SectionEventLoggerModule.provideSectionEventLogger() through
     * ProviderUtils3.checkNotNull.
     */
    public static SectionEventLogger provideContext() {
        return ProviderUtils3.checkNotNull(SectionEventLoggerModule.provideSectionEventLogger());
    }
}
