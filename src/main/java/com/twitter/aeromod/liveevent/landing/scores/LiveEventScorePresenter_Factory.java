package com.twitter.aeromod.liveevent.landing.scores;

import unnamed.LiveEventScorePresenter;
import unnamed.qag;

public final class LiveEventScorePresenter_Factory implements qag<LiveEventScorePresenter> {
  @Override
  public LiveEventScorePresenter get() {
    return create();
  }

  /**
   * Takes no dependencies, so each call simply returns a new presenter.
   */
  public static LiveEventScorePresenter create() {
    return new LiveEventScorePresenter();
  }
}
