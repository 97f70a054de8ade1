/*
 * Supplies LexPlayerStateDelegate, which needs no dependencies; get just calls newInstance, so
 * each call returns a new, separate instance.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.LexPlayerStateDelegate;
import unnamed.Provider3;

public final class LexPlayerStateDelegate_Factory implements Provider3<LexPlayerStateDelegate> {
   public static LexPlayerStateDelegate newInstance() {
      return new LexPlayerStateDelegate();
   }

   @Override
   public LexPlayerStateDelegate get() {
      return newInstance();
   }
}
