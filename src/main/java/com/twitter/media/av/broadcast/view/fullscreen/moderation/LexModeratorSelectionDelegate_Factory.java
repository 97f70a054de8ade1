/*
 * Produces a ModerationPromptEvents wrapped around the SurfaceController drawn from
 * bubbleProvider, one new instance per get call.
 */
package com.twitter.media.av.broadcast.view.fullscreen.moderation;

import unnamed.ModerationPromptEvents;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SurfaceController;

public final class LexModeratorSelectionDelegate_Factory implements Provider3<ModerationPromptEvents> {
  private Provider<SurfaceController> bubbleProvider;

  @Override
  public ModerationPromptEvents get() {
    return newInstance(bubbleProvider.get());
  }

  public static ModerationPromptEvents newInstance(SurfaceController bubble) {
    return new ModerationPromptEvents(bubble);
  }
}
