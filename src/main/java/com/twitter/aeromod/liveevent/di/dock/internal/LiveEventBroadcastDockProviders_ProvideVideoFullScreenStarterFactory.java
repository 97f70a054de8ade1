/*
 * Provider for the broadcast dock's VideoFullScreenStarter: get() reads the handler map,
 * configuration, location and content source from its fields. create then passes them to
 * BroadcastDockProviderHelpers, which uses the map's "BroadcastDock" entry. It differs from the
 * VodDock provider only in that helper and key.
 */
package com.twitter.aeromod.liveevent.di.dock.internal;

import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.Map;

import unnamed.ContentSource;
import unnamed.EventLocationAttachment;
import unnamed.LiveEventConfigHandler;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;
import unnamed.VideoFullScreenStarter;

public final class LiveEventBroadcastDockProviders_ProvideVideoFullScreenStarterFactory implements Provider<VideoFullScreenStarter> {
  /**
   * The map is keyed by handler name, and only its "BroadcastDock" entry is used.
   */
  private Provider4<Map<String, LiveEventConfigHandler>> mapProvider;

  private Provider4<LiveEventConfiguration> configurationProvider;

  private Provider4<EventLocationAttachment> locationProvider;

  private Provider4<ContentSource> contentSourceProvider;

  public static VideoFullScreenStarter create(Map<String, LiveEventConfigHandler> map,
      LiveEventConfiguration configuration, EventLocationAttachment location,
      ContentSource contentSource) {
    // A null starter throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BroadcastDockProviderHelpers.createVideoFullScreenStarter(map, configuration, location, contentSource));
  }

  @Override
  public VideoFullScreenStarter get() {
    return create(mapProvider.get(), configurationProvider.get(), locationProvider.get(), contentSourceProvider.get());
  }
}
