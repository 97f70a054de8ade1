/*
 * Selects the tab that matches a uri and hands the uri to that tab's session once it is focused.
 * onUriSelected looks the uri up in the fragment host. On a match it logs the navigation, calls
 * the callback, stores the item as the current session, selects the tab, and then listens to the
 * host's session events. The session stream is cached once in the constructor and shared, so later
 * subscriptions replay the sessions it has already seen. The first session reported for that index
 * gets the uri on its first focus event, if it is a UriTabSession.
 */
package com.twitter.app.main;

import android.net.Uri;

import unnamed.EventObserver;
import unnamed.FragmentHost3;
import unnamed.NavigationLogger;
import unnamed.OnFragmentFocused;
import unnamed.SafePair;
import unnamed.SessionHolder;
import unnamed.TabController;
import unnamed.TabSession;
import unnamed.TimelineDestination;
import unnamed.UriTabSession;
import io.reactivex.disposables.CompositeDisposable;

public class UriSelector {

    private final SessionHolder sessionHolder;
    private final FragmentHost3 repository;
    private final TabController mediaStore;
    private final NavigationLogger navigationLogger;
    private final io.reactivex.Observable<SafePair<TabSession, Integer>> cachedEvents;

    public UriSelector(SessionHolder sessionHolder,
                       FragmentHost3 repository,
                       TabController mediaStore,
                       NavigationLogger navigationLogger) {
        this.sessionHolder = sessionHolder;
        this.repository = repository;
        this.mediaStore = mediaStore;
        this.navigationLogger = navigationLogger;
        this.cachedEvents = repository.observeSessions().cache();
    }

    /**
     * The boxed index is compared with the pair's second value, so a second value that is not an
     * Integer never matches.
     */
    private static boolean matchesIndex(int index, SafePair session) throws Exception {
        // Whether the session belongs to the tab at index.
        return session.getSecond().equals(index);
    }

    private void subscribeForIndex(final int index, final Uri uri) {
        // firstElement keeps only the first session for this index and drops any later ones. Each
        // selection therefore reaches one session at most.
        cachedEvents.filter(session -> matchesIndex(index, session))
                .map(SafePair::getFirst)
                .firstElement()
                .c(createLoadObserver(uri));
    }

    private static EventObserver<TabSession> createLoadObserver(final Uri uri) {
        return new EventObserver<TabSession>() {
            @Override
            public void onEvent(TabSession session) {
                // Hands the uri to the session on its first focus event, then stops listening.
                if (session instanceof UriTabSession) {
                    // Each session gets its own CompositeDisposable so that attach can end just
                    // this focus subscription. Sessions that are not a UriTabSession are ignored.
                    final CompositeDisposable disposables = new CompositeDisposable();
                    disposables.add(session.getLifecycle().onFocused().subscribe(event -> attach(session, uri, disposables, event)));
                }
            }

            private static void attach(TabSession session,
                                       Uri uri,
                                       CompositeDisposable disposables,
                                       OnFragmentFocused focusState) throws Exception {
                ((UriTabSession) session).setUri(uri);
                disposables.dispose();
            }
        };
    }

    /** Selects the tab for the provided {@link Uri} and passes the uri to its session. */
    public void onUriSelected(Uri uri, UriCallback uriCallback) {
        final int tabIndex = repository.indexOf(uri);
        // indexOf gives -1 when no tab matches. In that case nothing is logged, called back,
        // stored or selected.
        if (tabIndex != -1) {
            // The logged flag is whether the uri equals TimelineDestination.URI.
            navigationLogger.logNavigation(TimelineDestination.URI.equals(uri));
            uriCallback.accept(uri);
            sessionHolder.set(repository.getItem(tabIndex));
            mediaStore.selectTab(tabIndex);
            // Each call adds a new subscription on the cached stream, so repeated selections each
            // deliver their own uri.
            subscribeForIndex(tabIndex, uri);
        }
    }

    @FunctionalInterface
    public interface UriCallback {
        void accept(Uri uri);
    }

}
