/*
 * Static factory for the SectionEventLogger from SectionEventLoggerModule; a null result throws
 * NullPointerException here rather than reaching callers.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ContextProvider5 implements Provider3<SectionEventLogger> {
    /**
     * Returns SectionEventLoggerModule.provideSectionEventLogger() through
     * Preconditions.checkNotNull.
     */
    public static SectionEventLogger provideContext() {
        return Preconditions.checkNotNull(SectionEventLoggerModule.provideSectionEventLogger());
    }
}
