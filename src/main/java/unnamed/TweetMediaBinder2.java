/*
 * Chooses a media view holder for a tweet and hands it to ViewBinderBase, together with an
 * ItemHolder carrying the tweet and media listener and a TweetMediaBinding for the same tweet. The
 * public constructor builds the holder through createDelegate with a new TweetMediaViewFactory,
 * while the package-private constructor takes a ready-made delegate. mediaListener is kept both on
 * the binder and inside the ItemHolder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.twitter.media.ui.image.TweetMediaView;

/**
 * Root binder for media in Tweets
 */
public class TweetMediaBinder2 extends ViewBinderBase<ItemCardBase, TweetMediaBinder2.ItemHolder> {
    protected final TweetMediaView.MediaListener mediaListener;

    public TweetMediaBinder2(
            final Activity activity,
            Tweet2 tweet,
            TweetMediaView.MediaListener mediaListener,
            ScribeAssociation2 promotedContentLogger,
            View.OnClickListener contentViewerListener,
            final Behaviour behaviour,
            final Navigator<?> navigator,
            final BindingScope lifecycleHelper,
            final HashtagHighlightController hashtags,
            final ViewLifecycle2 owner) {

        this(createDelegate(activity, tweet, new TweetMediaViewFactory(), promotedContentLogger, contentViewerListener, behaviour, navigator, lifecycleHelper, hashtags, owner), tweet, mediaListener);
    }

    /**
     * Takes a ready-made delegate, so the selection logic in createDelegate can be bypassed.
     */
    TweetMediaBinder2(ItemCardBase delegate, Tweet2 tweet, TweetMediaView.MediaListener listener) {
        super(delegate, new ItemHolder(tweet, listener), new TweetMediaBinding(tweet));
        this.mediaListener = listener;
    }

    /**
     * Checks are made in this order. When AnimatedGifSupport.isEnabled() and
     * TweetTypes.isGifTweet(tweet) both hold, the result is AutoPlayTweetContentView. Otherwise,
     * if VideoPlayerHelper.isEnabled(tweet) holds, AudioTweetMediaBinder is used only when the
     * tweet has a media preview and AudioTweetsFeatureGate is enabled; otherwise
     * AutoPlayVideoViewHolder is used. Every other tweet gets ImageTweetMediaBinder with a compact
     * media view from the factory. Because the first check comes first, a tweet that passes both
     * the first and the video checks gets AutoPlayTweetContentView.
     */
    static ItemCardBase createDelegate(Activity activity, Tweet2 tweet, TweetMediaViewFactory mediaViewFactory, ScribeAssociation2 promotedContentLogger, View.OnClickListener contentViewerListener,
            Behaviour campaignTracker,
            Navigator<?> navigator,
            BindingScope lifecycleHelper, HashtagHighlightController hashtagHighlightController, ViewLifecycle2 owner) {
        if (AnimatedGifSupport.isEnabled() && TweetTypes.isGifTweet(tweet)) {
            return new AutoPlayTweetContentView(owner, activity, campaignTracker, hashtagHighlightController, promotedContentLogger, lifecycleHelper);
        }
        if (VideoPlayerHelper.isEnabled(tweet)) {
            if (!tweet.hasMediaPreview() || !AudioTweetsFeatureGate.isEnabled()) {
                return AutoPlayVideoViewHolder.create(owner, activity, campaignTracker, promotedContentLogger, contentViewerListener, navigator, lifecycleHelper);
            }
            return AudioTweetMediaBinder.create(owner, activity, campaignTracker, promotedContentLogger, navigator, lifecycleHelper);
        }
        return new ImageTweetMediaBinder(owner, activity, mediaViewFactory.createCompactMediaView(activity), campaignTracker, hashtagHighlightController);
    }

    /**
     * Exposes the tweet through ContentProvider2.provide and keeps the media listener beside it
     * for the binding.
     */
    public static class ItemHolder implements ContentProvider2<Tweet2> {
        public final Tweet2 item;
        public final TweetMediaView.MediaListener mediaListener;

        public ItemHolder(Tweet2 tweet, TweetMediaView.MediaListener mediaListener) {
            this.item = tweet;
            this.mediaListener = mediaListener;
        }

        @Override
        public Tweet2 provide() {
            return this.item;
        }
    }
}
