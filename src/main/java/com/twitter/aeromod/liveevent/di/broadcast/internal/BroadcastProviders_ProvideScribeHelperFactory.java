/*
 * Provider for PeriscopeScribeHelper: get() takes the user identifier from identifierProvider, and
 * create builds the helper through ScribeLoggerFactory under the "periscope_watch" string.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import com.twitter.util.user.UserIdentifier;

import unnamed.PeriscopeScribeHelper;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideScribeHelperFactory implements Provider<PeriscopeScribeHelper> {
  private Provider4<UserIdentifier> identifierProvider;

  public static PeriscopeScribeHelper create(UserIdentifier identifier) {
    // A null helper throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createScribeHelper(identifier));
  }

  @Override
  public PeriscopeScribeHelper get() {
    return create(identifierProvider.get());
  }
}
