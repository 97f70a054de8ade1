/*
 * Builds a LexVideoInfoBadgeDelegate around the RootDragLayout; the layout is resolved on each
 * get, and each call makes a new delegate.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.view.RootDragLayout;

import unnamed.LexVideoInfoBadgeDelegate;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LexVideoInfoBadgeDelegate_Factory implements Provider3<LexVideoInfoBadgeDelegate> {
   private Provider<RootDragLayout> rootLayoutProvider;

   /**
    * The constructor stores the provider without calling it.
    */
   public LexVideoInfoBadgeDelegate_Factory(Provider<RootDragLayout> rootLayoutProvider) {
      this.rootLayoutProvider = rootLayoutProvider;
   }

   public static LexVideoInfoBadgeDelegate newInstance(RootDragLayout rootLayout) {
      return new LexVideoInfoBadgeDelegate(rootLayout);
   }

   @Override
   public LexVideoInfoBadgeDelegate get() {
      return newInstance(this.rootLayoutProvider.get());
   }
}
