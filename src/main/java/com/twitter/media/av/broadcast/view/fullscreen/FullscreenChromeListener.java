/*
 * Declares the fullscreen chrome callbacks: touch delivery and hiding, on top of the
 * playback-session and back-navigation contracts, plus a nested show/hide listener.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.view.MotionEvent;

import unnamed.BackNavigationHandler;
import unnamed.PlaybackSessionObserver;

public interface FullscreenChromeListener extends PlaybackSessionObserver, BackNavigationHandler.BackNavigationCallback {
   void onChromeTouch(MotionEvent event);

   void hideChrome();

   public interface ChromeVisibilityListener {
      /**
       * Both methods do nothing, so this instance can fill a required listener slot without
       * reacting to visibility changes.
       */
      ChromeVisibilityListener EMPTY_LISTENER = new ChromeVisibilityListener() {
         @Override
         public void onShow() {
         }

         @Override
         public void onHide() {
         }
      };

      void onShow();

      void onHide();
   }
}
