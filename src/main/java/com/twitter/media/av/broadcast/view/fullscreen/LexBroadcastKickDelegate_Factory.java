/*
 * Builds a LexBroadcastKickDelegate around an Activity: the constructor keeps the Activity
 * provider, and each get() fetches the Activity and passes it to the static create method, which
 * returns a new delegate; LexFullscreenChatEventListener_Factory takes this delegate type as one
 * of its inputs.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.app.Activity;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexBroadcastKickDelegate;

public final class LexBroadcastKickDelegate_Factory implements InstanceFactory<LexBroadcastKickDelegate> {
  private InstanceProvider<Activity> activityProvider;

  public LexBroadcastKickDelegate_Factory(InstanceProvider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static LexBroadcastKickDelegate createKickDelegate(Activity activity) {
    return new LexBroadcastKickDelegate(activity);
  }

  @Override
  public LexBroadcastKickDelegate get() {
    return createKickDelegate(activityProvider.get());
  }
}
