package unnamed;

import javax.inject.Provider;

public final class RoomActionsAdapterSpecProvider implements Provider<DmSearchAdapterSpec<ListItem4>> {
  public static DmSearchAdapterSpec<ListItem4> provide(ActivityScope activityScope, SpacesItemBinder btlFeedItemBinder, RoomActionsAdapter roomActionsAdapter) {
    // Builds the room actions adapter spec and passes it through requireNonNull.
    return ProviderUtils3.requireNonNull(RoomActionsProviders.provideAdapterSpec(activityScope, btlFeedItemBinder, roomActionsAdapter));
  }
}
