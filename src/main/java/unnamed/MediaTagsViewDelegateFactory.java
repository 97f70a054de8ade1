package unnamed;

import com.twitter.tweetview.focal.ui.mediatags.FocalTweetMediaTagsViewDelegateBinder;

public final class MediaTagsViewDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Wraps the module built from the binder in a component binding.
     */
    public static ViewBinder7<?, ?> create(FocalTweetMediaTagsViewDelegateBinder focalTweetMediaTagsViewDelegateBinder) {
        return ProviderUtils.wrap(FocalTweetModule.createModule(focalTweetMediaTagsViewDelegateBinder));
    }
}
