/*
 * Provider that builds an AuthScribeHelper for the user identifier taken from identifierProvider,
 * delegating to BroadcastProviderFactories.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import com.twitter.util.user.UserIdentifier;

import unnamed.AuthScribeHelper;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideAuthScribeHelperFactory implements Provider<AuthScribeHelper> {
  private Provider4<UserIdentifier> identifierProvider;

  public static AuthScribeHelper create(UserIdentifier identifier) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the builder returns null,
    // so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createAuthScribeHelper(identifier));
  }

  @Override
  public AuthScribeHelper get() {
    return create(identifierProvider.get());
  }
}
