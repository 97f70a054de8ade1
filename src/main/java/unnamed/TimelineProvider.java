package unnamed;

public final class TimelineProvider implements Provider3<DmSearchAdapterSpec<FleetThreadBase>> {

    public static DmSearchAdapterSpec<FleetThreadBase> provideTimeline(FleetlineAudioSpaceViewBinder graph, SpacebarItemAdapter provider) {
        // The adapter spec passes ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(FleetlineBindings.provideAdapterSpec(graph, provider));
    }

}
