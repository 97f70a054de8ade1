/*
 * Builds LiveEventCarouselViewHost from eight providers. Six values are resolved at once in get().
 * The StateProvider4 and ItemAdapter providers are instead wrapped by LazyProviders.lazy and
 * passed through as Provider objects. create() forwards all eight to the constructor in the same
 * order, producing a new host on each call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.CarouselItemDispatcher;
import unnamed.CompletableAction;
import unnamed.ItemAdapter;
import unnamed.LazyProviders;
import unnamed.MediaItem;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.StateProvider4;
import unnamed.ViewLifecycle2;

public final class LiveEventCarouselViewHost_Factory implements Provider3<LiveEventCarouselViewHost> {
  private Provider<ViewLifecycle2> hostContext;

  private Provider<LiveEventCarouselViewHost.ViewHolder> viewHolderProvider;

  private Provider<LiveEventCarouselPresenter> presenterProvider;

  private Provider<CarouselItemDispatcher> lifecycleProvider;

  private Provider<LiveEventScribeLogger> scribeProvider;

  /**
   * Despite its name, this field supplies the StateProvider4 data source; create() passes it on as
   * dataSourceProvider.
   */
  private Provider<StateProvider4<MediaItem>> itemAdapterProvider;

  private Provider<ItemAdapter<MediaItem>> adapterProvider;

  private Provider<CompletableAction> disposableProvider;

  @Override
  public LiveEventCarouselViewHost get() {
    // The host calls get() on the two wrapped providers itself, at use time: in showItems,
    // hasItems, toImpressionEvent and requestNextPage.
    return create(hostContext.get(), viewHolderProvider.get(), presenterProvider.get(), lifecycleProvider.get(), scribeProvider.get(), LazyProviders.lazy(itemAdapterProvider), LazyProviders.lazy(adapterProvider), disposableProvider.get());
  }

  public static LiveEventCarouselViewHost create(ViewLifecycle2 hostContext,
      LiveEventCarouselViewHost.ViewHolder viewHolder, LiveEventCarouselPresenter presenter,
      CarouselItemDispatcher lifecycle, LiveEventScribeLogger scribeLogger,
      Provider<StateProvider4<MediaItem>> dataSourceProvider,
      Provider<ItemAdapter<MediaItem>> adapterProvider, CompletableAction disposable) {
    return new LiveEventCarouselViewHost(hostContext, viewHolder, presenter, lifecycle, scribeLogger, dataSourceProvider, adapterProvider, disposable);
  }
}
