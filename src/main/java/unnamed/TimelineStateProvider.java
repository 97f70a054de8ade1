/*
 * Static provider that builds a Logger5 from the query runner provider; a null result throws
 * NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TimelineStateProvider implements Provider3<Logger5> {
    public static Logger5 provideTimelineState(Provider<DatabaseQueryRunner> provider6) {
        return Preconditions.checkNotNull(TimelineStateFactory.create(provider6));
    }
}
