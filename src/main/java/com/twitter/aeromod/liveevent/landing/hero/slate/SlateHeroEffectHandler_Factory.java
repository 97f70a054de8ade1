/*
 * Builds a SlateHeroFullscreenEffectHandler. get does not read a SlateHeroFullscreenStarter
 * itself: it passes the held starter provider through LazyProviders.of and hands the resulting
 * Provider to newInstance, which gives it to the handler's constructor.
 */
package com.twitter.aeromod.liveevent.landing.hero.slate;

import unnamed.LazyProviders;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SlateHeroFullscreenEffectHandler;
import unnamed.SlateHeroFullscreenStarter;

public final class SlateHeroEffectHandler_Factory implements Provider3<SlateHeroFullscreenEffectHandler> {
    private Provider<SlateHeroFullscreenStarter> fullscreenStarterProvider;

    public static SlateHeroFullscreenEffectHandler newInstance(Provider<SlateHeroFullscreenStarter> fullscreenStarter) {
        return new SlateHeroFullscreenEffectHandler(fullscreenStarter);
    }

    @Override
    public SlateHeroFullscreenEffectHandler get() {
        // Unlike the other factories here, get is never called on the provider at this point; the
        // handler receives a Provider and decides when to ask it.
        return newInstance(LazyProviders.of(this.fullscreenStarterProvider));
    }
}
