/*
 * Provides a ViewBinder7 for the non-compliant tombstone view stub by handing its delegate binder
 * to TweetViewBindings, with the result passed through checkNotNull.
 */
package unnamed;

import com.twitter.tweetview.core.ui.tombstone.NonCompliantTombstoneViewStubDelegateBinder;

public final class TombstoneBinderProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(NonCompliantTombstoneViewStubDelegateBinder nonCompliantTombstoneViewStubDelegateBinder) {
        return ProvidesPreconditions.checkNotNull(TweetViewBindings.bindNonCompliantTombstoneStub(nonCompliantTombstoneViewStubDelegateBinder));
    }
}
