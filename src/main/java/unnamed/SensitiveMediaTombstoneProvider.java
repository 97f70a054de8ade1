/*
 * Supplies the sensitive media tombstone view binder from TweetViewBindings, and throws if that
 * binding is null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaTombstoneViewDelegateBinder;
import dagger.internal.Preconditions;

public final class SensitiveMediaTombstoneProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(SensitiveMediaTombstoneViewDelegateBinder binder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindSensitiveMediaTombstone(binder));
    }
}
