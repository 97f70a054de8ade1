/*
 * Builds a TwitterAppConfig on demand. The constructor stores three providers. Each get() call
 * pulls a Context, a PlayServicesChecker and a Preferences from them and passes them to
 * newInstance, which calls the config constructor directly. Nothing is cached here, so each get()
 * produces a new config.
 */
package com.twitter.app.di.app.internal;

import android.content.Context;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.PlayServicesChecker;
import unnamed.Preferences;
import unnamed.TwitterAppConfig;

public final class TwitterAppConfig_Factory implements InstanceFactory<TwitterAppConfig> {
    private InstanceProvider<Context> contextProvider;
    private InstanceProvider<PlayServicesChecker> playServicesCheckerProvider;
    private InstanceProvider<Preferences> preferencesProvider;

    public TwitterAppConfig_Factory(InstanceProvider<Context> contextProvider, InstanceProvider<PlayServicesChecker> playServicesCheckerProvider, InstanceProvider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.playServicesCheckerProvider = playServicesCheckerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Needs no factory instance, so the config can be built wherever the three values are already
     * at hand.
     */
    public static TwitterAppConfig newInstance(Context context, PlayServicesChecker playServicesChecker, Preferences preferences) {
        return new TwitterAppConfig(context, playServicesChecker, preferences);
    }

    @Override
    public TwitterAppConfig get() {
        return newInstance(this.contextProvider.get(), this.playServicesCheckerProvider.get(), this.preferencesProvider.get());
    }
}
