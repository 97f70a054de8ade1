/*
 * Supplies the room actions adapter spec by forwarding scope, item binder and adapter to
 * RoomActionsProviders.provideAdapterSpec, then null-checks the result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RoomActionsAdapterSpecProvider implements Provider<DmSearchAdapterSpec<ListItem4>> {
  public static DmSearchAdapterSpec<ListItem4> provide(ActivityScope activityScope, SpacesItemBinder btlFeedItemBinder, RoomActionsAdapter roomActionsAdapter) {
    return Preconditions.checkNotNull(RoomActionsProviders.provideAdapterSpec(activityScope, btlFeedItemBinder, roomActionsAdapter));
  }
}
