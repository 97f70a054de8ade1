package unnamed;

public final class ResultProviderFactory3 implements Provider3<UserReader> {

    public static UserReader provide(TweetDetailSource tweetDetailSource, Navigator<?> userLinkProvider) {
        UserReader result = UserReaderModule.createUserReader(tweetDetailSource, userLinkProvider);
        // A null result is rejected here instead of being provided to dependents.
        return (UserReader) ProviderUtils3.checkNotNull(result);
    }
}
