/*
 * Turns live-event carousel entries into VideoInfo items, each sharing the ItemEventBus given at
 * construction. createVideoItem chooses by item.type: 1 builds a BroadcastCarouselItem from the
 * item's broadcast, 3 a TweetMediaCarouselItem from the given parent tweet, and any other type is
 * rejected with InvalidCarouselItemException. The checked paths reject missing input, while
 * createItem and createTweetMediaItem build directly without those checks.
 */
package unnamed;

import com.twitter.aeromod.liveevent.video.InvalidCarouselItemException;
import com.twitter.model.liveevent.LiveEventConfiguration;

public class VideoCarouselItemFactory {

    private final ItemEventBus bus;

    public VideoCarouselItemFactory(ItemEventBus bus) {
        this.bus = bus;
    }

    private VideoInfo createBroadcastItemChecked(Broadcast broadcast, Tweet2 tweet) throws InvalidCarouselItemException {
        // A missing broadcast is rejected before any item is built.
        if (broadcast == null) {
            throw new InvalidCarouselItemException("BROADCAST type items require a non null Broadcast object");
        }
        return newBroadcastItem(broadcast, tweet);
    }

    private VideoInfo createTweetMediaItemChecked(NullableOptional<Tweet2> tweet, String eventId, PromotedTweetInfo parentTweetPromotedContentInfo) throws InvalidCarouselItemException {
        // An empty optional is rejected; otherwise its Tweet2 becomes the item's parent tweet.
        if (tweet.isEmpty()) {
            throw new InvalidCarouselItemException("TWEET_MEDIA type items require a non null TweetMedia object");
        }
        return newTweetMediaItem(tweet.get(), eventId, parentTweetPromotedContentInfo);
    }

    private VideoInfo newBroadcastItem(Broadcast broadcast, Tweet2 parentTweet) {
        return new BroadcastCarouselItem(broadcast, parentTweet, bus);
    }

    private VideoInfo newTweetMediaItem(Tweet2 parentTweet, String eventId,
                                        PromotedTweetInfo parentTweetPromotedContentInfo) {
        return new TweetMediaCarouselItem(parentTweet, eventId, parentTweetPromotedContentInfo,
                bus);
    }

    public VideoInfo createItem(Broadcast broadcast) {
        // No parent tweet is attached here, so the item carries null for it.
        return newBroadcastItem(broadcast, null);
    }

    /**
     * Returns a video item for the given carousel item
     *
     * @throws InvalidCarouselItemException If the carousel item contains invalid video media
     */
    public VideoInfo createVideoItem(CarouselItem item,
                                     LiveEventConfiguration config,
                                     NullableOptional<Tweet2> parentTweet)
            throws InvalidCarouselItemException {

        switch (item.type) {
            case 1: // broadcast
                // The parent tweet comes from config.tweet, not from the parentTweet argument.
                return createBroadcastItemChecked(item.broadcast, config.tweet);
            case 3: // tweet media
                // This path uses the parentTweet argument and the config's event id and promoted
                // content, not the item's own fields.
                return createTweetMediaItemChecked(parentTweet, config.eventId,
                        config.parentTweetPromotedContent);
            default:
                throw new InvalidCarouselItemException(
                        "This CarouselItem does not contain valid video media");
        }
    }

    /**
     * Returns a video item for a tweet's media
     */
    public VideoInfo createTweetMediaItem(Tweet2 parentTweet,
                                               String eventId,
                                               PromotedTweetInfo parentTweetPromotedContentInfo) {
        return newTweetMediaItem(parentTweet, eventId, parentTweetPromotedContentInfo);
    }
}
