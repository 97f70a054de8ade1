/*
 * Builds a LiveEventTimelineCacheClearingAction from four injected values. get() reads one value
 * from each provider, in the constructor's parameter order (schema, deleter, clearing dependency,
 * user), and passes them to newInstance. Each get() therefore creates a new action, and neither
 * the inputs nor the result is null-checked here.
 */
package com.twitter.aeromod.liveevent.landing.timeline.cache;

import com.twitter.util.user.UserIdentifier;

import unnamed.CacheClearingDependency;
import unnamed.ListsSchema;
import unnamed.LiveEventTimelineCacheClearingAction;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.TimelineCacheDeleter;

public final class LiveEventTimelineCacheClearingAction_Factory implements Provider3<LiveEventTimelineCacheClearingAction> {
    private Provider<ListsSchema> listsSchemaProvider;
    private Provider<TimelineCacheDeleter> cacheDeleterProvider;
    private Provider<CacheClearingDependency> cacheClearingDependencyProvider;
    private Provider<UserIdentifier> userIdentifierProvider;

    /**
     * Calls the constructor directly, so callers that already hold all four values can build an
     * action without going through the providers.
     */
    public static LiveEventTimelineCacheClearingAction newInstance(ListsSchema listsSchema, TimelineCacheDeleter cacheDeleter, CacheClearingDependency cacheClearingDependency, UserIdentifier userIdentifier) {
        return new LiveEventTimelineCacheClearingAction(listsSchema, cacheDeleter, cacheClearingDependency, userIdentifier);
    }

    @Override
    public LiveEventTimelineCacheClearingAction get() {
        return newInstance(listsSchemaProvider.get(), cacheDeleterProvider.get(), cacheClearingDependencyProvider.get(), userIdentifierProvider.get());
    }
}
