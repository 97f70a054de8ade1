/*
 * Injection provider for LexPlayerStatusDelegate, which takes a SurfaceController and a provider
 * of the hydra chat controller.
 */
package com.twitter.media.av.broadcast.chatroom;

import unnamed.HydraChatController;
import unnamed.LazyHelper;
import com.twitter.media.av.broadcast.chatroom.LexPlayerStatusDelegate;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SurfaceController;

public final class LexPlayerStatusDelegate_Factory implements Provider3<LexPlayerStatusDelegate> {
    private Provider<SurfaceController> dataProvider;

    private Provider<HydraChatController> hydraChatControllerProvider;

    @Override
    public LexPlayerStatusDelegate get() {
        // Only the SurfaceController is resolved here. The hydra provider is wrapped by
        // LazyHelper.lazy and passed as a Provider, so no HydraChatController is fetched while the
        // delegate is built.
        return newInstance(dataProvider.get(), LazyHelper.lazy(hydraChatControllerProvider));
    }

  public static LexPlayerStatusDelegate newInstance(
      SurfaceController dataProvider, Provider<HydraChatController> hydraChatController) {
    return new LexPlayerStatusDelegate(dataProvider, hydraChatController);
  }
}
