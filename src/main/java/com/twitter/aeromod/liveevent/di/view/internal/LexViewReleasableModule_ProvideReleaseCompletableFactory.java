/*
 * Builds the CompletableAction for the "View" scope: get() pulls a ScopedPresenterProvider from
 * its provider field and hands it to the static method, which delegates to
 * LexViewProviders.provideView.
 */
package com.twitter.aeromod.liveevent.di.view.internal;

import unnamed.CompletableAction;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ScopedPresenterProvider;

public final class LexViewReleasableModule_ProvideReleaseCompletableFactory implements Provider3<CompletableAction> {
	private Provider<ScopedPresenterProvider> scopeReleaseObservableProvider;

	public static CompletableAction provideReleaseCompletable(ScopedPresenterProvider scopedPresenterProvider) {
		// checkNotNull throws NullPointerException instead of returning a null scope to the
		// caller.
		return Preconditions.checkNotNull(LexViewProviders.provideView(scopedPresenterProvider));
	}

	@Override
	public CompletableAction get() {
		return provideReleaseCompletable(scopeReleaseObservableProvider.get());
	}
}
