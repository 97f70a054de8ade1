/*
 * Decides from a tweet's promoted content and ad, with a MediaPolicy, what media actions apply and
 * whether to prompt.
 */
package unnamed;

public class TweetActionChecker {

    private final MediaPolicy mediaPolicy;

    TweetActionChecker(MediaPolicy mediaPolicy) {
        this.mediaPolicy = mediaPolicy;
    }

    public static TweetActionChecker create() {
        return new TweetActionChecker(MediaPolicies.get());
    }

    public boolean canAttachMedia(Tweet2 tweet) {
        // An ad alone allows attaching, even with no promoted content.
        return (tweet.getPromotedContent() != null && mediaPolicy.canAttach(tweet.getPromotedContent()))
                || tweet.getAd() != null;
    }

    public boolean canShareMedia(Tweet2 tweet) {
        return tweet.getPromotedContent() != null && mediaPolicy.canShare(tweet.getPromotedContent());
    }

    public boolean hasQuote(Tweet2 tweet) {
        return tweet.getAd() != null;
    }

    public boolean shouldPrompt(Tweet2 tweet) {
        // && binds tighter than ||, so a non-reply prompts when it has an ad, or when sharing is
        // allowed and the recipient is the user or the content is shareable.
        return !tweet.isReplyTweet()
                && (hasQuote(tweet)
                || canShareMedia(tweet)
                && (tweet.isRecipientMe() || Preconditions2.checkNotNull(tweet.getPromotedContent()).isShareable()));
    }
}
