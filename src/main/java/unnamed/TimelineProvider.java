/*
 * Static provider that passes the view binder and item adapter to
 * FleetlineBindings.provideAdapterSpec and returns the adapter spec it builds.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProvider implements Provider3<DmSearchAdapterSpec<FleetThreadBase>> {

    public static DmSearchAdapterSpec<FleetThreadBase> provideTimeline(FleetlineAudioSpaceViewBinder graph, SpacebarItemAdapter provider) {
        // The adapter spec passes Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(FleetlineBindings.provideAdapterSpec(graph, provider));
    }

}
