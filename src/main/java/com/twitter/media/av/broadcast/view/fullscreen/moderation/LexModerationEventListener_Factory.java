/*
 * Produces a new LexModerationEventListener on each get call, built around the view delegate drawn
 * from viewProvider.
 */
package com.twitter.media.av.broadcast.view.fullscreen.moderation;

import unnamed.LexModerationEventListener;
import unnamed.LexModerationViewDelegate;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LexModerationEventListener_Factory implements Provider3<LexModerationEventListener> {
  private Provider<LexModerationViewDelegate> viewProvider;

  @Override
  public LexModerationEventListener get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Static constructor path for callers that already hold the view delegate and need no provider.
   */
  public static LexModerationEventListener newInstance(LexModerationViewDelegate view) {
    return new LexModerationEventListener(view);
  }
}
