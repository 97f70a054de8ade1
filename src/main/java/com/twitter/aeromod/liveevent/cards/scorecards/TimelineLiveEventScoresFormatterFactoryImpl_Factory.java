/*
 * Supplies a ScoreTextFormatter built around Android Resources. get() reads resourcesProvider on
 * each call and passes the result to newInstance, so every call constructs a new formatter.
 */
package com.twitter.aeromod.liveevent.cards.scorecards;

import android.content.res.Resources;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScoreTextFormatter;

public final class TimelineLiveEventScoresFormatterFactoryImpl_Factory implements Provider3<ScoreTextFormatter> {
  private Provider<Resources> resourcesProvider;

  public static ScoreTextFormatter newInstance(Resources resources) {
    return new ScoreTextFormatter(resources);
  }

  @Override
  public ScoreTextFormatter get() {
    return newInstance(resourcesProvider.get());
  }
}
