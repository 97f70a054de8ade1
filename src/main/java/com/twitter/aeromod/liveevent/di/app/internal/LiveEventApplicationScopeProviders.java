/*
 * Holds the static providers for launching live events: two LiveEventConfigHandler lambdas and the
 * landing Activity class. Each lambda turns a configuration, a video and a topic into full-screen
 * launch options; one builds broadcast-specific options and the other builds default options. Both
 * starters build a new options object on each invocation and always set full-screen to true.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.app.Activity;

import com.twitter.aeromod.liveevent.landing.LiveEventLandingActivity;
import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.BroadcastFullScreenLaunchOptions;
import unnamed.FullScreenLaunchOptions;
import unnamed.LiveEventConfigHandler;
import unnamed.LiveEventVideo;
import unnamed.TopicsEntity;

public abstract class LiveEventApplicationScopeProviders {
  /**
   * The configuration arrives first here, but the BroadcastFullScreenLaunchOptions constructor
   * takes the video first, so the two are passed on in swapped order.
   */
  private static FullScreenLaunchOptions createBroadcastStarter(final LiveEventConfiguration liveEventChromeConfiguration,
      final LiveEventVideo liveEventVideoConfig, final TopicsEntity topic) {
    return new BroadcastFullScreenLaunchOptions(liveEventVideoConfig, liveEventChromeConfiguration)
        .setTopic(topic)
        .setFullScreen(true);
  }

  private static FullScreenLaunchOptions createVodStarter(final LiveEventConfiguration liveEventConfiguration,
      final LiveEventVideo liveEventVideoConfig, final TopicsEntity topic) {
    // Starts from default options rather than the broadcast type, and carries the same inputs.
    return FullScreenLaunchOptions.create()
        .setVideo(liveEventVideoConfig)
        .setConfiguration(liveEventConfiguration)
        .setTopic(topic)
        .setFullScreen(true);
  }

  /**
   * The lambda forwards its three arguments unchanged to createBroadcastStarter, so each
   * invocation yields separate options.
   */
  static LiveEventConfigHandler provideBroadcastVideoFullScreenStarter() {
    return (liveEventConfiguration, liveEventVideoConfig, topic) ->
        createBroadcastStarter(liveEventConfiguration, liveEventVideoConfig, topic);
  }

  /**
   * Returns the Class of the landing screen rather than an instance; it is the same Class object
   * on every call.
   */
  static Class<? extends Activity> provideLiveEventLandingActivityClass() {
    return LiveEventLandingActivity.class;
  }

  /**
   * The lambda forwards its three arguments unchanged to createVodStarter.
   */
  static LiveEventConfigHandler provideVodVideoFullScreenStarter() {
    return (liveEventConfiguration, liveEventVideoConfig, topic) ->
        createVodStarter(liveEventConfiguration, liveEventVideoConfig, topic);
  }
}
