package unnamed;

import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegateBinder;

public final class MediaTagsProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(MediaTagsViewDelegateBinder mediaTagsViewDelegateBinder) {
        // The binding from TweetViewBindings goes through requireProvided before it is returned.
        return ProviderUtils3.requireProvided(TweetViewBindings.bindMediaTags(mediaTagsViewDelegateBinder));
    }
}
