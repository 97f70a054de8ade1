/*
 * Static provider that returns the member requests view object built from the given sink and
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class KeyValueStoreProvider implements Provider3<ActivityMenuCallbacks> {
    public static ActivityMenuCallbacks provideStore(ResultSink view) {
        return Preconditions.checkNotNull(MemberRequestsProviders.provideMemberRequestsViewObject(view));
    }
}
