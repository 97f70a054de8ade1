/*
 * Builds an item view delegate for a tweet's media. The public constructor supplies a default
 * TweetMediaItemBinder and TweetMediaViewFactory. The package constructor picks a card through
 * createItemCard and hands it to the base class together with TweetMediaCard.Params built from the
 * tweet, the two int arguments and the optional Integer. The two ints and the click listener are
 * also kept as fields.
 */
package unnamed;

import android.app.Activity;

import com.twitter.media.ui.image.TweetMediaView;

public class MediaViewDelegate extends ItemViewDelegate<ItemCardBase, TweetMediaCard.Params> {

    protected final int itemWidth;
    protected final int itemHeight;
    protected final TweetMediaView.OnMediaClickListener photoClickListener;

    public MediaViewDelegate(Activity activity, Tweet2 tweet, Behaviour behaviour, int i, int i2, TweetMediaView.OnMediaClickListener clickListener, ScribeAssociation2 scribeAssociation, Integer num, Navigator<?> navigator, MediaOptions mediaOptions, HashtagHighlightController hashtagHighlightController, ViewLifecycle2 fragmentLifecycleCallbacksDispatcher) {
        this(activity, tweet, new TweetMediaItemBinder(tweet, behaviour), behaviour, i, i2, clickListener, scribeAssociation, new TweetMediaViewFactory(), num, navigator, mediaOptions, hashtagHighlightController, fragmentLifecycleCallbacksDispatcher);
    }

    /**
     * Takes the binder and view factory as arguments; the card is created inside the super call
     * because the base class needs it as a constructor argument.
     */
    MediaViewDelegate(Activity activity, Tweet2 tweet, ItemBinder binder, Behaviour behaviour, int i, int i2, TweetMediaView.OnMediaClickListener clickListener, ScribeAssociation2 scribeAssociation, TweetMediaViewFactory tweetMediaViewFactory, Integer num, Navigator<?> navigator, MediaOptions mediaOptions, HashtagHighlightController hashtagHighlightController, ViewLifecycle2 fragmentLifecycleCallbacksDispatcher) {
        super(createItemCard(activity, behaviour, tweet, tweetMediaViewFactory, clickListener, scribeAssociation, navigator, mediaOptions, hashtagHighlightController, fragmentLifecycleCallbacksDispatcher), new TweetMediaCard.Params(tweet, i, i2, num), binder);
        this.itemWidth = i;
        this.itemHeight = i2;
        this.photoClickListener = clickListener;
    }

    static ItemCardBase createItemCard(Activity activity, Behaviour behaviour, Tweet2 tweet, TweetMediaViewFactory tweetMediaViewFactory, TweetMediaView.OnMediaClickListener clickListener, ScribeAssociation2 scribeAssociation, Navigator<?> navigator, MediaOptions mediaOptions, HashtagHighlightController hashtagHighlightController, ViewLifecycle2 fragmentLifecycleCallbacksDispatcher) {
        // The animated GIF case is checked first: when the feature is on and the tweet has one, an
        // AnimatedGifCard is used whatever the behaviour.
        if (AnimatedGifSupport.isEnabled() && TweetMediaChecks.hasAnimatedGif(tweet)) {
            return new AnimatedGifCard(fragmentLifecycleCallbacksDispatcher, activity, behaviour, clickListener, hashtagHighlightController, scribeAssociation, mediaOptions);
        }
        // Photo tweets with a non-default behaviour get a playback holder: the audio holder only
        // when the tweet has a media preview and the audio gate is on, otherwise the autoplay
        // video holder with a null argument.
        if (tweet.hasPhotos() && behaviour != Behaviour.DEFAULT) {
            return (!tweet.hasMediaPreview() || !AudioTweetsFeatureGate.isEnabled()) ? AutoPlayVideoViewHolder.create(fragmentLifecycleCallbacksDispatcher, activity, behaviour, scribeAssociation, null, navigator, mediaOptions) : AudioTweetViewHolder.create(fragmentLifecycleCallbacksDispatcher, activity, behaviour, scribeAssociation, navigator, mediaOptions);
        }
        // Every other case, including photo tweets with DEFAULT behaviour, gets a plain
        // TweetMediaCard around a media view from the factory.
        return new TweetMediaCard(fragmentLifecycleCallbacksDispatcher, behaviour, tweetMediaViewFactory.createMediaView(activity), clickListener, hashtagHighlightController);
    }
}
