/*
 * Builds LexFullscreenChromeViewPlaybackEventListener from five providers. get resolves each one
 * once, in field order, and newInstance constructs a new listener on every call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import com.twitter.media.av.broadcast.util.PlayModeUtil.PlayModeWrapper;

import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastSummary;
import unnamed.ChatView;
import unnamed.LexFullscreenChromeViewPlaybackEventListener;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LexFullscreenChromeViewPlaybackEventListener_Factory implements Provider3<LexFullscreenChromeViewPlaybackEventListener> {
   private Provider<AutoPlayMediaItem> broadcastProvider;
   private Provider<ChatView> eventSourceProvider;
   /**
    * Supplies the FullscreenChromeDelegate itself, so the built listener is given the chrome
    * delegate defined in this package.
    */
   private Provider<FullscreenChromeDelegate> listenerProvider;
   /**
    * Supplies the same PlayModeWrapper type that FullscreenChromeDelegate uses to map a broadcast
    * to its PlaybackType.
    */
   private Provider<PlayModeWrapper> utilProvider;
   private Provider<BroadcastSummary> broadcastSummaryProvider;

   public LexFullscreenChromeViewPlaybackEventListener_Factory(
      Provider<AutoPlayMediaItem> broadcastProvider,
      Provider<ChatView> eventSourceProvider,
      Provider<FullscreenChromeDelegate> listenerProvider,
      Provider<PlayModeWrapper> utilProvider,
      Provider<BroadcastSummary> broadcastSummaryProvider
   ) {
      this.broadcastProvider = broadcastProvider;
      this.eventSourceProvider = eventSourceProvider;
      this.listenerProvider = listenerProvider;
      this.utilProvider = utilProvider;
      this.broadcastSummaryProvider = broadcastSummaryProvider;
   }

   /**
    * Arguments go to the constructor in the order they are declared; no value is checked or
    * transformed.
    */
   public static LexFullscreenChromeViewPlaybackEventListener newInstance(
      AutoPlayMediaItem broadcast, ChatView eventSource, FullscreenChromeDelegate listener, PlayModeWrapper util, BroadcastSummary broadcastSummary
   ) {
      return new LexFullscreenChromeViewPlaybackEventListener(broadcast, eventSource, listener, util, broadcastSummary);
   }

   @Override
   public LexFullscreenChromeViewPlaybackEventListener get() {
      return newInstance(
         this.broadcastProvider.get(), this.eventSourceProvider.get(), this.listenerProvider.get(), this.utilProvider.get(), this.broadcastSummaryProvider.get()
      );
   }
}
