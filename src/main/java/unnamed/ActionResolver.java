/*
 * Chooses one of six action codes, 0 to 5, for a tweet from eight boolean flags, and tests whether
 * a code counts as visible. getActionType checks its cases in a fixed order and returns at the
 * first that applies, so an earlier flag overrides every later one. It asks MediaHelper,
 * TweetEligibility, TweetPolicy and TweetActionChecker about the tweet along the way. Some cases
 * end without a return, and those fall through to 0.
 */
package unnamed;

import java.util.List;

public class ActionResolver {

    /**
     * Returns the action type (0 to 5) for the given tweet and flags.
     */
    public static int getActionType(Tweet2 tweet, boolean showAttachMedia, boolean galleryMode,
            boolean showAttachPhoto, boolean showAttachReply, boolean outputCameraActionOn,
            boolean showTweetQuote, boolean animateReply, boolean reviewReply) {
        // 0 is both the starting code and the fallback: every path that does not return earlier
        // ends with it.
        int result = 0;
        // The promoted content is read before any flag is checked, so this call runs even when the
        // method returns 0 straight away.
        CardData3 cardData3 = tweet.getPromotedContent();
        // showTweetQuote is a master switch: when it is false the result is 0, whatever the other
        // flags are.
        if (!showTweetQuote) {
            return result;
        } else if (galleryMode) {
            // In gallery mode only the tweet's entities decide the code: none gives 0, all valid
            // gives 1, and any invalid item gives 2.
            List<Media> eligibleMedia = tweet.entities;
            if (eligibleMedia.isEmpty()) {
                return result;
            } else if (MediaHelper.findInvalidMedia(eligibleMedia) == null) {
                return 1;
            } else {
                return 2;
            }
        } else if (tweet.isEmptyReplyThread() && showAttachReply) {
            // This case needs both an empty reply thread and showAttachReply; an ineligible reply
            // gives 0 before animateReply or isAllowed are checked.
            if (!TweetEligibility.isEligibleReply(tweet)) {
                return result;
            } else if (animateReply || !TweetEligibility.isAllowed(tweet, reviewReply)) {
                return 5;
            } else {
                return 4;
            }
        } else if (showAttachPhoto && !TweetPolicy.isQuoteDisabled(tweet)) {
            // Example: with showAttachPhoto set, quoting not disabled, animateReply false and
            // isAllowed true, the result is 4; with animateReply set it is 3.
            if (animateReply || !TweetEligibility.isAllowed(tweet, reviewReply)) {
                return 3;
            } else {
                return 4;
            }
        } else if (showAttachMedia && cardData3 == null && tweet.hasPhotos()) {
            return 2;
        } else if (showAttachMedia && cardData3 != null) {
            // && binds tighter than ||, so this is outputCameraActionOn && (hasWarning ||
            // (isCardAvailable && canAttachMedia)).
            boolean retweetButtonVisible = (outputCameraActionOn && (tweet.hasWarning()
                    || tweet.isCardAvailable() && TweetActionChecker.create().canAttachMedia(tweet)));
            // Photos alone are enough for 2 here; app and website cards also need the flag
            // computed above. Any other card falls through to 0.
            if (((cardData3.isAppCard() || cardData3.isWebsiteCard()) && retweetButtonVisible)
                    || tweet.hasPhotos()) {
                return 2;
            }
        } else if (showAttachMedia) {
            // Reached only when showAttachMedia is set, there is no promoted content and the tweet
            // has no photos, because the two branches above take every other showAttachMedia case.
            if (outputCameraActionOn && MediaHelper.hasEligibleMedia(tweet)) {
                return 1;
            }
        } else {
            // When none of showAttachPhoto, showAttachMedia or the reply case applies, the result
            // is 0 if replies animate or are not allowed, and 4 otherwise.
            if (animateReply || !TweetEligibility.isAllowed(tweet, reviewReply)) {
                return result;
            }
            return 4;
        }
        return result;
    }

    public static boolean isVisibleAction(int action) {
        // Among codes 0 to 5, only 1, 2 and 5 count as visible; any other value outside 0, 3 and 4
        // also returns true.
        return action != 0 && action != 3 && action != 4;
    }
}
