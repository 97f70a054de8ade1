/*
 * Supplies a SlateHeroFullscreenStarter by reading one Navigator from its held provider on each
 * get call and passing it to the constructor through newInstance.
 */
package com.twitter.aeromod.liveevent.landing.hero.slate;

import unnamed.Navigator;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SlateHeroFullscreenStarter;

public final class SlateHeroFullscreenStarter_Factory implements Provider3<SlateHeroFullscreenStarter> {
    private Provider<Navigator<?>> fullscreenStarterProvider;

    public static SlateHeroFullscreenStarter newInstance(Navigator<?> launcher) {
        return new SlateHeroFullscreenStarter(launcher);
    }

    @Override
    public SlateHeroFullscreenStarter get() {
        // Each call asks the provider again, so whether the Navigator is shared between starters
        // depends on that provider.
        return newInstance(fullscreenStarterProvider.get());
    }
}
