/*
 * Classifies a media item as LiveReplay, Live or Replay from its live flag, its duration and a
 * replay-block check made through the AppGraph singleton; PlayModeWrapper gives the same decision
 * through an instance method.
 */
package com.twitter.media.av.broadcast.util;

import unnamed.AppGraph;
import unnamed.AutoPlayMediaItem;
import unnamed.PlaybackType;

public class PlayModeUtil {

  public static PlaybackType getPlaybackType(AutoPlayMediaItem item) {
    // The block check runs on every call with the original item's source id and duration, before
    // the item is resolved.
    final boolean isBlocked = AppGraph.getInstance()
        .getPlaybackFeatures()
        .isReplayBlocked(item.getSourceId(), item.getDuration());

    final AutoPlayMediaItem resolvedItem = AutoPlayMediaItem.resolveTweet(item);
    final boolean isLive = resolvedItem.isLive();
    // Replay needs a positive duration and no block: an unblocked item with duration 30 qualifies,
    // while 0 or a negative duration does not; isLive, by contrast, comes from the resolved item.
    final boolean isReplayAvailable = item.getDuration() > 0 && !isBlocked;

    // Live plus replay gives LiveReplay, live alone gives Live, and any non-live item gives Replay
    // whatever its duration.
    if (isLive && isReplayAvailable) {
      return PlaybackType.LiveReplay;
    } else if (isLive) {
      return PlaybackType.Live;
    } else {
      return PlaybackType.Replay;
    }
  }

  public static class PlayModeWrapper {
    public PlayModeWrapper() {}

    public PlaybackType getPlaybackType(AutoPlayMediaItem item) {
      return PlayModeUtil.getPlaybackType(item);
    }
  }
}
