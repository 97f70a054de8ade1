/*
 * Declares the callbacks a tweet view with an inline action bar reports to: window attachment,
 * dismissal, image binding, clicks on profile, bookmark, media, mute, follow, like, retweet,
 * reply, quote, share, link, translate, URL and card, thread expansion, poll votes, selection,
 * reaction, timestamp and duration changes. createActionObservable and canShowActions instead
 * return values the caller acts on. onBindActions and onBindLabel hand over an ActionsHost per
 * action type, while onUnbindActions receives only the tweet.
 */
package unnamed;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.ui.tweet.inlineactions.InlineActionBarAction;
import io.reactivex.Single;

public interface TweetInlineActionsListener {

    void onAttachedToWindow();

    void onDismissed(Tweet2 tweet);

    /**
     * Takes the same three values as onImageUnbound, so an implementation can match the two calls
     * for one image view.
     */
    void onImageBound(
            Tweet2 tweet,
            ActionEntity actionEntity,
            FrescoMediaImageView frescoMediaImageView);

    void onImageUnbound(
            Tweet2 tweet,
            ActionEntity actionEntity,
            FrescoMediaImageView frescoMediaImageView);

    void onHideClicked(Tweet2 tweet);

    void onSelectionChanged(KeyedFetchRequest keyedFetchRequest);

    void onProfileClicked(Tweet2 tweet, LinkEntity linkEntity);

    void onBookmarkClicked(Tweet2 tweet, HashTag hashTag);

    void onMediaTapped(TweetUserClickEvent tweetUserClickEvent);

    void onMuteClicked(Tweet2 tweet);

    void onFollowClicked(Tweet2 tweet);

    /**
     * Receives the ids as a raw long array along with the single id that was reacted to.
     */
    void onIdsUpdated(Tweet2 tweet, long[] idsFromCursor, long reactedToId);

    void onLikeClicked(Tweet2 tweet);

    void onRetweetClicked(Tweet2 tweet, ImageEntity imageEntity);

    void onReplyClicked(Tweet2 tweet, TimelineItem6 timelineItem);

    void onQuoteClicked(Tweet2 tweet, TimelineItem6 timelineItem);

    void onShareClicked(Tweet2 tweet);

    void onLinkClicked(Tweet2 tweet, Media media);

    void onTimestampChanged(Tweet2 tweet, long timestamp);

    void onTranslateClicked(Tweet2 tweet, TitledMetadataItem titledMetadataItem);

    void onUrlClicked(String url);

    void onPollVoted(Tweet2 tweet, CardData3 cardData);

    void onCardClicked(Tweet2 tweet, ButtonEntity buttonEntity);

    void onThreadExpanded(Tweet2 tweet, PromotedTweet promotedTweet);

    /**
     * The Single yields one Boolean or an error for the given action and timeline item.
     */
    Single<Boolean> createActionObservable(
            InlineActionBarAction actionBarModel,
            TimelineItem6 item,
            ViewStateListener viewStateListener);

    /**
     * Lets the caller ask, per tweet, whether actions should be shown at all.
     */
    boolean canShowActions(Tweet2 tweet);

    void onActionSelected(Tweet2 tweet, TimelineItem6 item, NavigationItem.ItemDetails action);


    void onReactionChanged(Tweet2 tweet, BadgeLabel reaction);


    void onBindActions(TweetActionType actionType,
                       Tweet2 tweet,
                       TimelineItem6 item,
                       ViewStateListener viewStateListener,
                       ActionsHost actionsHost);

    /**
     * Unlike onBindActions, passes the action's label and promoted info rather than the timeline
     * item and view state listener.
     */
    void onBindLabel(TweetActionType actionType,
                     String label,
                     Tweet2 tweet,
                     PromotedTweet promotedInfo,
                     ActionsHost actionsHost);

    void onUnbindActions(Tweet2 tweet);

    void onDurationChanged(Tweet2 tweet, long duration);
}
