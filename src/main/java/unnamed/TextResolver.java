/*
 * Two static helpers: one picks the reply text or the emoji-parsed content, and one decides from a
 * tweet's flags and the holder's permissions whether it is skipped.
 */
package unnamed;

public class TextResolver {

    public static String resolveText(final String content,final String inReplyToText) {
        final boolean contentEmpty = StringUtilsKt.isNullOrEmpty(content);
        // Reply text is returned only when content is non-empty; with null or empty content the
        // content is parsed even if reply text exists.
        if(!contentEmpty && inReplyToText != null) {
        	return inReplyToText;
        }

        EmojiTextParser emojiTextParser = EmojiTextParser.getInstance();
        CharSequence parsedContentText = emojiTextParser.parse(content);

        return parsedContentText != null ? parsedContentText.toString() : null;
    }

    /**
     * Returns false for non-retweets and for restricted tweets that are not recommendations; when
     * id differs from the original id only permission 13 decides, otherwise a sensitive,
     * unrestricted tweet is skipped when the default permission is missing.
     */
    static boolean shouldSkip(final Tweet2 tweet, final DispatcherHolder injector,final long id) {
        if (!tweet.isRetweet()) {
            return false;
        }

        if (TweetPolicy.isRestricted(tweet) && !tweet.isRecommendation()) {
            return false;
        }

        if (id != tweet.getOriginalId()) {
            return !injector.hasPermission(13);
        }

        if (!tweet.isSensitive() || TweetPolicy.isRestricted(tweet)) {
            return false;
        }

        return !injector.hasDefaultPermission();
    }

}
