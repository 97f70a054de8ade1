/*
 * Creates a LiveEventHeaderMetadataUpdatesController from a CarouselItemDispatcher, the
 * LiveEventConfiguration and a ReleaseCompletable. get() resolves the three providers in turn and
 * hands the values to newInstance, which passes them to the constructor in the same order.
 */
package com.twitter.aeromod.liveevent.player.data;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.CarouselItemDispatcher;
import unnamed.LiveEventHeaderMetadataUpdatesController;
import unnamed.ReleaseCompletable;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventHeaderMetadataUpdatesController_Factory implements Provider3<LiveEventHeaderMetadataUpdatesController> {
  private Provider<CarouselItemDispatcher> dataProvider;

  private Provider<LiveEventConfiguration> configurationProvider;

  private Provider<ReleaseCompletable> repositoryProvider;

  public static LiveEventHeaderMetadataUpdatesController newInstance(
      CarouselItemDispatcher data,
      LiveEventConfiguration configuration,
      ReleaseCompletable repository) {
    return new LiveEventHeaderMetadataUpdatesController(data, configuration, repository);
  }

  @Override
  public LiveEventHeaderMetadataUpdatesController get() {
    // The three argument types all differ, so putting them in the wrong order would not compile.
    return newInstance(dataProvider.get(), configurationProvider.get(), repositoryProvider.get());
  }
}
