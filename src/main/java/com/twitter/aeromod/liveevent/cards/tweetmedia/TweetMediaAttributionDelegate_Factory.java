/*
 * Supplies a TweetTextResolver that needs no inputs; get() defers to newInstance, which constructs
 * a new resolver on each call.
 */
package com.twitter.aeromod.liveevent.cards.tweetmedia;

import unnamed.Provider3;
import unnamed.TweetTextResolver;

public final class TweetMediaAttributionDelegate_Factory implements Provider3<TweetTextResolver> {
  public static TweetTextResolver newInstance() {
    return new TweetTextResolver();
  }

  @Override
  public TweetTextResolver get() {
    return newInstance();
  }
}
