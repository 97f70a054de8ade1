package unnamed;

import com.twitter.tweetview.focal.ui.mediatags.FocalTweetMediaTagsViewDelegateBinder;

public final class MediaTagsViewDelegateFactory implements Provider3<ComponentBinding<?, ?>> {
    /**
     * Wraps the module built from the binder in a component binding.
     */
    public static ComponentBinding<?, ?> create(FocalTweetMediaTagsViewDelegateBinder focalTweetMediaTagsViewDelegateBinder) {
        return ProviderUtils.wrap(FocalTweetModule.createModule(focalTweetMediaTagsViewDelegateBinder));
    }
}
