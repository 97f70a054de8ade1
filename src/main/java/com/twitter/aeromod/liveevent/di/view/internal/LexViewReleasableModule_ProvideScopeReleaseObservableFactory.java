/*
 * Supplies a fresh ScopedPresenterProvider on each get() by delegating to
 * LexViewProviders.provideReleaseObservable; checkNotNull turns a null result into a
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view.internal;

import unnamed.Provider3;
import dagger.internal.Preconditions;
import unnamed.ScopedPresenterProvider;

public final class LexViewReleasableModule_ProvideScopeReleaseObservableFactory implements Provider3<ScopedPresenterProvider> {
	public static ScopedPresenterProvider provideScopeReleaseObservable() {
		return Preconditions.checkNotNull(LexViewProviders.provideReleaseObservable());
	}

	@Override
	public ScopedPresenterProvider get() {
		return provideScopeReleaseObservable();
	}
}
