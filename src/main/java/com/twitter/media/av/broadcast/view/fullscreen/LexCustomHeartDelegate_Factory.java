/*
 * Builds a LexCustomHeartDelegate from an Android Context, the current AutoPlayMediaItem, an
 * ApiManager, a ThemeRegistry and a Scheduler. The constructor keeps the five providers; get()
 * resolves them in that order and passes them to the static create method, which constructs a new
 * delegate on each call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.Context;

import tv.periscope.android.api.ApiManager;

import unnamed.AutoPlayMediaItem;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexCustomHeartDelegate;
import unnamed.Scheduler;
import unnamed.ThemeRegistry;

public final class LexCustomHeartDelegate_Factory implements InstanceFactory<LexCustomHeartDelegate> {
  private InstanceProvider<Context> contextProvider;

  private InstanceProvider<AutoPlayMediaItem> broadcastProvider;

  private InstanceProvider<ApiManager> apiManagerProvider;

  /**
   * Supplies the ThemeRegistry passed fourth to the constructor.
   */
  private InstanceProvider<ThemeRegistry> heartProvider;

  /**
   * Supplies the Scheduler passed fifth and last.
   */
  private InstanceProvider<Scheduler> customHeartProvider;

  public LexCustomHeartDelegate_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<AutoPlayMediaItem> broadcastProvider,
      InstanceProvider<ApiManager> apiManagerProvider,
      InstanceProvider<ThemeRegistry> heartProvider,
      InstanceProvider<Scheduler> customHeartProvider) {
    this.contextProvider = contextProvider;
    this.broadcastProvider = broadcastProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.heartProvider = heartProvider;
    this.customHeartProvider = customHeartProvider;
  }

  public static LexCustomHeartDelegate createCustomHeartDelegate(Context context,
      AutoPlayMediaItem broadcast, ApiManager apiManager, ThemeRegistry heart,
      Scheduler customHeart) {
    return new LexCustomHeartDelegate(context, broadcast, apiManager, heart, customHeart);
  }

  @Override
  public LexCustomHeartDelegate get() {
    // The Context is resolved first and the Scheduler last, matching the constructor's parameter
    // order.
    return createCustomHeartDelegate(contextProvider.get(), broadcastProvider.get(), apiManagerProvider.get(), heartProvider.get(), customHeartProvider.get());
  }
}
