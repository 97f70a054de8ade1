/*
 * Provides the ViewBinder7 that FocalTweetModule builds from the focal tweet media tags binder.
 * Dagger's checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.mediatags.FocalTweetMediaTagsViewDelegateBinder;
import dagger.internal.Preconditions;

public final class MediaTagsViewDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(FocalTweetMediaTagsViewDelegateBinder focalTweetMediaTagsViewDelegateBinder) {
        return Preconditions.checkNotNullFromProvides(FocalTweetModule.createModule(focalTweetMediaTagsViewDelegateBinder));
    }
}
