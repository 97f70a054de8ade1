package com.twitter.aeromod.liveevent.landing.cover;

import unnamed.InjectionFactory;
import unnamed.LiveEventCoverPresenterSettings;
import unnamed.InjectionProvider;

/**
 * Each get() builds a separate presenter from the current settings, with its own attached view.
 */
public final class LiveEventCoverPresenter_Factory implements InjectionFactory<LiveEventCoverPresenter> {
    private InjectionProvider<LiveEventCoverPresenterSettings> settingsProvider;

    public static LiveEventCoverPresenter newInstance(LiveEventCoverPresenterSettings settingsProvider) {
        return new LiveEventCoverPresenter(settingsProvider);
    }

    @Override public LiveEventCoverPresenter get() {
        return newInstance(settingsProvider.get());
    }
}
