/*
 * Supplies a SinkWrapper built around a TweetSheetLauncher; every get resolves the launcher and
 * creates a new wrapper.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SinkWrapper;
import unnamed.TweetSheetLauncher;

public final class LexTweetSheetDelegateImpl_Factory implements Provider3<SinkWrapper> {
   private Provider<TweetSheetLauncher> tweetSheetLauncherProvider;

   public LexTweetSheetDelegateImpl_Factory(Provider<TweetSheetLauncher> tweetSheetLauncherProvider) {
      this.tweetSheetLauncherProvider = tweetSheetLauncherProvider;
   }

   public static SinkWrapper newInstance(TweetSheetLauncher tweetSheetLauncher) {
      return new SinkWrapper(tweetSheetLauncher);
   }

   @Override
   public SinkWrapper get() {
      // The launcher is resolved on each call, not when the factory is constructed.
      return newInstance(this.tweetSheetLauncherProvider.get());
   }
}
