package unnamed;

public final class ProviderFactory7 implements qag<TweetsAndRepliesArgs> {
    /**
     * Returns the args from SearchResultFactory.create, passed through zss.d.
     */
    public static TweetsAndRepliesArgs create(IntentArgs2 intentArgs2) {
        return zss.d(SearchResultFactory.create(intentArgs2));
    }
}
