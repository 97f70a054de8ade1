/*
 * Accepts a tweet only when it quotes another tweet and the repository matches it.
 */
package unnamed;

public class RecordFilter implements TweetDetailNavigator
{
    private final Repository repository;

    public RecordFilter(final Repository repository) {
        this.repository = repository;
    }

    @Override
    public boolean shouldHandle(final Tweet2 tweet, final TimelineItem6 gridSection) {
        // The quotedTweet check comes first, so the repository is asked only about quote tweets.
        return tweet.quotedTweet != null && this.repository.matches(tweet);
    }

    @Override
    public void handleEvent(Tweet2 tweet, TweetDraft draft, String value) {
    }
}
