/*
 * Supplies two objects for the view scope: a new StringSignalRelay as the ScopedPresenterProvider,
 * and the "View" scope looked up from a given provider.
 */
package com.twitter.aeromod.liveevent.di.view.internal;

import unnamed.CompletableAction;
import unnamed.ScopedPresenterProvider;
import unnamed.StringSignalRelay;

public abstract class LexViewProviders {
	static CompletableAction provideView(ScopedPresenterProvider scopedPresenterProvider) {
		return scopedPresenterProvider.getScope("View");
	}

	static ScopedPresenterProvider provideReleaseObservable() {
		return new StringSignalRelay();
	}
}
