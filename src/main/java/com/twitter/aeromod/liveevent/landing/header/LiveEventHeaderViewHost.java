/*
 * Header view that attaches child view hosts to container slots and relays the presenter's output.
 * bind records the item's event and hands the item to the presenter. The presenter answers through
 * onAction, which forwards each snapshot to every registered metadata listener and then refreshes
 * the hero controller. The constructor registers this object as the presenter's listener, so
 * construction must finish before bind is called.
 */
package com.twitter.aeromod.liveevent.landing.header;

import android.view.View;

import com.twitter.aeromod.liveevent.LiveEventShareController;
import com.twitter.aeromod.liveevent.landing.carousel.LiveEventCarouselViewHost;
import com.twitter.aeromod.liveevent.landing.cover.LiveEventCoverViewHost;
import com.twitter.aeromod.liveevent.landing.hero.HeroController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import java.util.Set;

import unnamed.AndroidIds;
import unnamed.BaseViewHolder;
import unnamed.CarouselItem;
import unnamed.LiveEventHeroFeatures;
import unnamed.LiveEventScoreViewHost;
import unnamed.MetadataListener;
import unnamed.MetadataSnapshot;
import unnamed.TweetEvent;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle;

public class LiveEventHeaderViewHost extends ViewDelegateBase implements LiveEventHeaderPresenter.Listener {

  private final LiveEventHeaderPresenter presenter;
  private final HeroController heroViewHost;
  private final Set<MetadataListener> listeners;
  private final LiveEventScribeLogger scribeLogger;
  private final LiveEventShareController liveEvent;
  private final LiveEventHeroFeatures features;
  private final LiveEventCoverViewHost coverViewHost;

  private TweetEvent boundData;

  public LiveEventHeaderViewHost(
      ViewLifecycle viewLifecycle,
      ViewHolder holder,
      LiveEventScribeLogger scribeLogger,
      LiveEventShareController liveEvent,
      LiveEventHeaderPresenter presenter,
      HeroController heroViewHost,
      LiveEventCoverViewHost coverViewHost,
      LiveEventScoreViewHost scoreViewHost,
      LiveEventCarouselViewHost carouselViewHost,
      LiveEventHeroFeatures features,
      Set<MetadataListener> listeners) {
    super(viewLifecycle);
    // The content view is the header container that ViewHolder found, not the root view passed to
    // it.
    setContentView(holder.getHeldView());
    this.presenter = presenter;
    this.heroViewHost = heroViewHost;
    this.listeners = listeners;
    this.scribeLogger = scribeLogger;
    this.liveEvent = liveEvent;
    // Makes onAction the target of the presenter's snapshots and replaces any listener set
    // earlier.
    presenter.setListener(this);
    this.features = features;
    this.coverViewHost = coverViewHost;
    // Each child host goes under its own container id: hero, cover, score and carousel.
    attachChild(AndroidIds.hero_container, heroViewHost);
    attachChild(AndroidIds.cover_container, coverViewHost);
    attachChild(AndroidIds.score_container, scoreViewHost);
    attachChild(AndroidIds.carousel_container, carouselViewHost);
  }

  public void bind(CarouselItem carouselItem) {
    boundData = carouselItem.event;
    presenter.bind(carouselItem);
  }

  @Override
  public void onAction(MetadataSnapshot snapshot) {
    // With an empty set no listener is notified, but the hero is still refreshed afterwards.
    for (MetadataListener listener : listeners) {
      listener.onBind(snapshot);
    }
    heroViewHost.refresh();
  }

  public static class ViewHolder extends BaseViewHolder {

    ViewHolder(View view) {
      // Looks up the header container inside the given view; BaseViewHolder holds that child
      // rather than the root.
      super(view.findViewById(AndroidIds.header_container));
    }
  }
}
