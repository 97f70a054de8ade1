/*
 * Supplies the dispatcher holder from FocalTweetModule, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineContextProvider implements ProvisionFactory<DispatcherHolder> {
    public static DispatcherHolder provideTimelineContext() {
        return Preconditions.checkNotNullFromProvides(FocalTweetModule.provideDispatcherHolder());
    }
}
