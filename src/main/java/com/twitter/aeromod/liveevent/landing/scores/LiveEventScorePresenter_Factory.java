/*
 * Supplies a new LiveEventScorePresenter on each get call; it needs no dependencies, so create
 * takes no arguments.
 */
package com.twitter.aeromod.liveevent.landing.scores;

import unnamed.LiveEventScorePresenter;
import dagger.internal.Factory;

public final class LiveEventScorePresenter_Factory implements Factory<LiveEventScorePresenter> {
  @Override
  public LiveEventScorePresenter get() {
    return create();
  }

  public static LiveEventScorePresenter create() {
    return new LiveEventScorePresenter();
  }
}
