/*
 * Supplies a BroadcastFullscreenPresenter from a single IntentRelay, read from the held provider
 * on each get call and passed straight to the constructor through newInstance.
 */
package com.twitter.aeromod.liveevent.landing.hero.video;

import unnamed.BroadcastFullscreenPresenter;
import unnamed.IntentRelay;
import unnamed.Provider3;
import javax.inject.Provider;

public final class VideoHeroMuteStateHandler_Factory implements Provider3<BroadcastFullscreenPresenter> {
    private Provider<IntentRelay> muteStorageProvider;

    public static BroadcastFullscreenPresenter newInstance(IntentRelay muteStorage) {
        return new BroadcastFullscreenPresenter(muteStorage);
    }

    @Override
    public BroadcastFullscreenPresenter get() {
        // A new presenter is built on every call, around whatever relay the provider returns.
        return newInstance(muteStorageProvider.get());
    }
}
