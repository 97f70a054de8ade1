/*
 * Supplies a FeatureGate2 built from a Player and an Activity; get reads both providers and
 * newInstance passes them to the constructor with the player first.
 */
package com.twitter.aeromod.liveevent.landing.hero.video;

import android.app.Activity;

import unnamed.FeatureGate2;
import unnamed.Player;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventAutoPlayHelper_Factory implements Provider3<FeatureGate2> {
    private Provider<Activity> activityProvider;
    private Provider<Player> playerProvider;

    public static FeatureGate2 newInstance(Player player, Activity activity) {
        return new FeatureGate2(player, activity);
    }

    @Override
    public FeatureGate2 get() {
        // The argument order follows newInstance, not the field order, which lists the activity
        // provider first.
        return newInstance(playerProvider.get(), activityProvider.get());
    }
}
