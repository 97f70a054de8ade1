/*
 * Creates a section event logger, throwing if the factory yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewRegistryProvider implements Provider3<SectionEventLogger> {
    public static SectionEventLogger provide() {
        return Preconditions.checkNotNull(SectionEventLoggers.create());
    }
}
