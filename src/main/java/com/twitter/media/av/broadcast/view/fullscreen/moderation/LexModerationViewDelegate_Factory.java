/*
 * Produces a LexModerationViewDelegate on each get call by drawing the activity, chat room view,
 * API manager, moderation view and broadcast summary from their providers. It passes them in that
 * same constructor order.
 */
package com.twitter.media.av.broadcast.view.fullscreen.moderation;

import android.app.Activity;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.BroadcastSummary;
import unnamed.ChatView2;
import unnamed.LexModerationViewDelegate;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LexModerationViewDelegate_Factory implements Provider3<LexModerationViewDelegate> {
  private Provider<Activity> activityProvider;

  private Provider<ChatRoomView> chatRoomViewProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<ChatView2> moderationProvider;

  private Provider<BroadcastSummary> summaryProvider;

  @Override
  public LexModerationViewDelegate get() {
    // Every call pulls from all five providers again, so whether instances are shared depends
    // entirely on how each provider is bound.
    return newInstance(activityProvider.get(), chatRoomViewProvider.get(), apiManagerProvider.get(), moderationProvider.get(), summaryProvider.get());
  }

  public static LexModerationViewDelegate newInstance(Activity activity, ChatRoomView chatRoomView, ApiManager apiManager, ChatView2 moderation, BroadcastSummary summary) {
    return new LexModerationViewDelegate(activity, chatRoomView, apiManager, moderation, summary);
  }
}
