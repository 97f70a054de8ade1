/*
 * Builds the carousel item binder from three collaborators: an attribution helper, an
 * ItemRowPresenter (held in the field named overlayHelper) and a click listener. get() pulls one
 * value from each provider and passes them to create(), which builds a new binder per call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.ItemRowPresenter;
import unnamed.LiveEventCarouselAttributionHelper;
import unnamed.LiveEventCarouselItemClickListener;
import unnamed.LiveEventCarouselItemItemBinder;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventCarouselItemItemBinder_Factory implements Provider3<LiveEventCarouselItemItemBinder> {
  private Provider<LiveEventCarouselAttributionHelper> attributionHelper;

  private Provider<ItemRowPresenter> overlayHelper;

  private Provider<LiveEventCarouselItemClickListener> clickListener;

  @Override
  public LiveEventCarouselItemItemBinder get() {
    // Each provider is queried once per call, so the binder gets whatever scope those providers
    // give, either shared or fresh instances.
    return create(attributionHelper.get(), overlayHelper.get(), clickListener.get());
  }

  public static LiveEventCarouselItemItemBinder create(LiveEventCarouselAttributionHelper attributionHelper,
      ItemRowPresenter overlayHelper, LiveEventCarouselItemClickListener clickListener) {
    return new LiveEventCarouselItemItemBinder(attributionHelper, overlayHelper, clickListener);
  }
}
