/*
 * Decides whether the live-event carousel is shown. updateItems filters the recommendation items;
 * when more than one item passes and the feature switch is on, it allows low bitrate on the
 * BitrateFilter and hands the list to the attached PresenterView. Otherwise it turns that flag off
 * and asks the view to hide. The view is attached through setListener and falls back to the no-op
 * EMPTY view.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import java.util.List;

import unnamed.BitrateFilter;
import unnamed.CarouselFeatureSwitch;
import unnamed.ContentPredicate;
import unnamed.ItemSequence;
import unnamed.IterablesUtil;
import unnamed.MediaItem;
import unnamed.Preconditions2;
import unnamed.Recommendations;

public class LiveEventCarouselPresenter {
  private final CarouselFeatureSwitch features;

  private final BitrateFilter visibility;

  /**
   * Starts as the no-op view, so updateItems can run before any view is attached without a null
   * check.
   */
  private PresenterView listener = PresenterView.EMPTY;

  public LiveEventCarouselPresenter(CarouselFeatureSwitch features, BitrateFilter visibility) {
    this.features = features;
    this.visibility = visibility;
  }

  private static ItemSequence<MediaItem> extractItems(Recommendations recommendations) {
    return IterablesUtil.asFluent(recommendations.items)
            .filter(ContentPredicate.INSTANCE);
  }

  public void setListener(PresenterView view) {
    // Passing null detaches the current view by putting the no-op EMPTY view back.
    listener = Preconditions2.defaultIfNull(view, PresenterView.EMPTY);
  }

  public void updateItems(Recommendations recommendations) {
    ItemSequence<MediaItem> items = extractItems(recommendations);
    // Needs at least two filtered items: with one item, or with the switch off, the carousel
    // hides. Three recommendations of which two pass ContentPredicate give size 2, so the view
    // shows those two.
    if (items.getSize() > 1 && features.isEnabled()) {
      visibility.setLowBitrateAllowed(true);

      listener.showItems(items.toList());
    } else {
      visibility.setLowBitrateAllowed(false);

      listener.hide();
    }
  }

  interface PresenterView {
    PresenterView EMPTY = new PresenterView() {
      @Override
      public void showItems(List<MediaItem> items) {
      }

      @Override
      public void hide() {
      }
    };

    void showItems(List<MediaItem> mediaItems);

    void hide();
  }
}
