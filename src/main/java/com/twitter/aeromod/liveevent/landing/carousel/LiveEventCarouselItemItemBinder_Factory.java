package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.ItemRowPresenter;
import unnamed.LiveEventCarouselAttributionHelper;
import unnamed.LiveEventCarouselItemClickListener;
import unnamed.LiveEventCarouselItemItemBinder;
import unnamed.Provider3;
import unnamed.Provider6;

/**
 * Builds the item binder from three providers, all resolved on each get().
 */
public final class LiveEventCarouselItemItemBinder_Factory implements Provider3<LiveEventCarouselItemItemBinder> {
  private Provider6<LiveEventCarouselAttributionHelper> attributionHelper;

  private Provider6<ItemRowPresenter> overlayHelper;

  private Provider6<LiveEventCarouselItemClickListener> clickListener;

  @Override
  public LiveEventCarouselItemItemBinder get() {
    // The ItemRowPresenter fills the overlayHelper slot. The order must match the binder
    // constructor's parameters.
    return create(attributionHelper.get(), overlayHelper.get(), clickListener.get());
  }

  public static LiveEventCarouselItemItemBinder create(LiveEventCarouselAttributionHelper attributionHelper,
      ItemRowPresenter overlayHelper, LiveEventCarouselItemClickListener clickListener) {
    return new LiveEventCarouselItemItemBinder(attributionHelper, overlayHelper, clickListener);
  }
}
