/*
 * Supplies a UserScopedLookup<BroadcastEventListener> derived from a UserDatabaseManager: get()
 * fetches the manager from its provider and hands it to the static provide method, which asks
 * ScopeHelper.getScope for the lookup.
 */
package com.twitter.media.av.broadcast.di.app;

import unnamed.BroadcastEventListener;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import dagger.internal.Preconditions;
import unnamed.ScopeHelper;
import unnamed.UserDatabaseManager;
import unnamed.UserScopedLookup;

public final class AVBroadcastEventListenerSubgraph_SSM_Private_Provide1Factory
    implements InstanceFactory<UserScopedLookup<BroadcastEventListener>>
{
    /**
     * Source of the UserDatabaseManager; get() fetches one from it on every call.
     */
    private InstanceProvider<UserDatabaseManager> dependencyProvider;

    /**
     * Being static, it can be called without a factory instance. The result passes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static UserScopedLookup<BroadcastEventListener> provideBroadcastEventListener(
        UserDatabaseManager dependency)
    {
        // A null scope stops here with a NullPointerException rather than reaching callers.
        return Preconditions.checkNotNull(ScopeHelper.getScope(dependency));
    }

    @Override
    public UserScopedLookup<BroadcastEventListener> get()
    {
        return provideBroadcastEventListener(dependencyProvider.get());
    }
}
