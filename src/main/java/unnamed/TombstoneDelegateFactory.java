/*
 * Static provider that turns an InnerTombstoneViewStubDelegateBinder into a ViewBinder7 through
 * TweetViewBindings; Dagger's checkNotNullFromProvides throws if that binding returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.tombstone.InnerTombstoneViewStubDelegateBinder;
import dagger.internal.Preconditions;

/** Provides {@link ViewBinder7} for a {@link InnerTombstoneViewStubDelegateBinder}. */
public final class TombstoneDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(final InnerTombstoneViewStubDelegateBinder binder) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindInnerTombstoneStub(binder));
    }
}
