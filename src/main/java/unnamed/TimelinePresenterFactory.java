/*
 * Dagger-style factory whose create passes the composer callbacks, navigation state, card logger
 * and finishable activity to PlayableViewModule.createPlayableRenderer. checkNotNullFromProvides
 * makes a null result fail instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelinePresenterFactory implements Provider3<ActionCallback2> {
  public static ActionCallback2 create(
      ComposerCallbacks composerCallbacks,
      NavigationState navigationState,
      CardLogger cardLogger,
      ActivityFinishable activityFinishable) {
    return Preconditions.checkNotNullFromProvides(PlayableViewModule.createPlayableRenderer(composerCallbacks, navigationState, cardLogger, activityFinishable));
  }
}
