/*
 * Provider method that turns the media tags delegate binder into a ViewBinder7 via
 * TweetViewBindings and throws NullPointerException when that returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegateBinder;
import dagger.internal.Preconditions;

public final class MediaTagsProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(MediaTagsViewDelegateBinder mediaTagsViewDelegateBinder) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindMediaTags(mediaTagsViewDelegateBinder));
    }
}
