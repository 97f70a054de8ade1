/*
 * Provides LiveEventCoverViewHost objects by resolving six providers and passing the values, in
 * constructor order, to newInstance. The host's constructor attaches itself to the presenter and
 * installs the share listener on the view holder, so each get() also changes the presenter and
 * view holder it receives. If those providers return shared objects, the newest host becomes the
 * one they talk to.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.app.Activity;

import com.twitter.aeromod.liveevent.LiveEventShareController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.InjectionFactory;
import unnamed.ViewLifecycle;
import unnamed.InjectionProvider;

public final class LiveEventCoverViewHost_Factory implements InjectionFactory<LiveEventCoverViewHost> {
    private InjectionProvider<ViewLifecycle> lifecycleProvider;
    private InjectionProvider<Activity> activityProvider;
    private InjectionProvider<LiveEventCoverViewHost.ViewHolder> viewHolderProvider;
    private InjectionProvider<LiveEventScribeLogger> scribeProvider;
    private InjectionProvider<LiveEventShareController> shareControllerProvider;
    private InjectionProvider<LiveEventCoverPresenter> presenterProvider;

    /**
     * The parameters named after providers hold resolved values, not providers.
     */
    public static LiveEventCoverViewHost newInstance(ViewLifecycle lifecycleProvider, Activity activityProvider, LiveEventCoverViewHost.ViewHolder viewHolderProvider, LiveEventScribeLogger scribeProvider, LiveEventShareController shareControllerProvider, LiveEventCoverPresenter presenterProvider) {
        return new LiveEventCoverViewHost(lifecycleProvider, activityProvider, viewHolderProvider, scribeProvider, shareControllerProvider, presenterProvider);
    }

    @Override public LiveEventCoverViewHost get() {
        return newInstance(lifecycleProvider.get(), activityProvider.get(), viewHolderProvider.get(), scribeProvider.get(), shareControllerProvider.get(), presenterProvider.get());
    }
}
