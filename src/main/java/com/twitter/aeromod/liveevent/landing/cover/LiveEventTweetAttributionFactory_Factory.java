/*
 * Creates LiveEventTweetAttributionFactory from an Activity and Resources, both obtained from
 * their providers on every get().
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.app.Activity;
import android.content.res.Resources;

import unnamed.LiveEventTweetAttributionFactory;
import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

public final class LiveEventTweetAttributionFactory_Factory implements
        InjectionFactory<LiveEventTweetAttributionFactory> {
    private InjectionProvider<Activity> activityProvider;
    private InjectionProvider<Resources> resourcesProvider;

    /**
     * Despite the Provider suffix, both parameters are the resolved Activity and Resources, passed
     * to the constructor unchanged.
     */
    public static LiveEventTweetAttributionFactory newInstance(Activity activityProvider,
            Resources resourcesProvider) {
        return new LiveEventTweetAttributionFactory(activityProvider, resourcesProvider);
    }

    @Override public LiveEventTweetAttributionFactory get() {
        return newInstance(activityProvider.get(), resourcesProvider.get());
    }
}
