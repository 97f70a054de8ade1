/*
 * Static provider that builds an ItemHost from three content-view helpers and a
 * CommunitySettingsScreen by delegating to CommunitySettingsGraphs.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AdapterProviderModule implements Factory<ItemHost> {

  public static ItemHost provideHelper(ContentViewDecorator2 navigationBarProvider,
                                ContentViewWrapper adapterProviderProvider,
                                ContentViewDecorator databaseStoreProvider,
                                CommunitySettingsScreen screen) {
    // checkNotNull turns a null result from provideItemHost into an exception, so a caller never
    // receives a null ItemHost.
    return Preconditions.checkNotNull(CommunitySettingsGraphs.provideItemHost(
        navigationBarProvider, adapterProviderProvider, databaseStoreProvider, screen));
  }
}
