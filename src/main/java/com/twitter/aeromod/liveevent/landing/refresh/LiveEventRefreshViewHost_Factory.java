/*
 * Supplies a LiveEventRefreshViewHost from a ViewLifecycle2, its ViewHolder and the
 * LiveEventRefreshPresenter, read from held providers on each get. Building the host changes both
 * presenter and holder: it installs itself as the presenter's listener and sets the swipe
 * listener.
 */
package com.twitter.aeromod.liveevent.landing.refresh;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ViewLifecycle2;

public final class LiveEventRefreshViewHost_Factory implements Provider3<LiveEventRefreshViewHost> {
    private Provider<LiveEventRefreshPresenter> presenterProvider;
    private Provider<LiveEventRefreshViewHost.ViewHolder> holderProvider;
    private Provider<ViewLifecycle2> viewProvider;

    public static LiveEventRefreshViewHost newInstance(ViewLifecycle2 view,
                                                       LiveEventRefreshViewHost.ViewHolder holder,
                                                       LiveEventRefreshPresenter presenter) {
        return new LiveEventRefreshViewHost(view, holder, presenter);
    }

    @Override
    public LiveEventRefreshViewHost get() {
        // Each call creates a host that replaces whatever listener the presenter held before.
        return newInstance(viewProvider.get(), holderProvider.get(), presenterProvider.get());
    }
}
