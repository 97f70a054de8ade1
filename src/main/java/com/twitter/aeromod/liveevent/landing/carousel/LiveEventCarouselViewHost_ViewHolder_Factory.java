/*
 * Builds the carousel ViewHolder from the root view, the app bar behavior and two providers. The
 * ItemAdapter and LiveEventScribeClient providers are wrapped by LazyProviders.lazy, and the
 * holder reads them only in its stub-inflate listener. create() forwards all four values to the
 * constructor, giving a new holder per call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import android.view.View;

import com.twitter.aeromod.liveevent.landing.LiveEventAppBarLayoutBehavior;

import unnamed.ItemAdapter;
import unnamed.LazyProviders;
import unnamed.MediaItem;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventCarouselViewHost_ViewHolder_Factory implements Provider3<LiveEventCarouselViewHost.ViewHolder> {
  private Provider<View> viewProvider;

  private Provider<ItemAdapter<MediaItem>> adapterProvider;

  private Provider<LiveEventScribeClient> viewAdapterProvider;

  private Provider<LiveEventAppBarLayoutBehavior> appBarBehaviorProvider;

  @Override
  public LiveEventCarouselViewHost.ViewHolder get() {
    // Only the view and the app bar behavior are resolved here; the adapter and scribe client stay
    // unresolved until onStubInflated calls get().
    return create(viewProvider.get(), LazyProviders.lazy(adapterProvider), LazyProviders.lazy(viewAdapterProvider), appBarBehaviorProvider.get());
  }

  public static LiveEventCarouselViewHost.ViewHolder create(View view,
      Provider<ItemAdapter<MediaItem>> adapterProvider,
      Provider<LiveEventScribeClient> viewAdapterProvider,
      LiveEventAppBarLayoutBehavior appBarBehaviorProvider) {
    return new LiveEventCarouselViewHost.ViewHolder(view, adapterProvider, viewAdapterProvider, appBarBehaviorProvider);
  }
}
