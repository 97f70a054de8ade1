/*
 * Static provider that builds a UserReader through UserReaderModule, and Dagger's checkNotNull
 * throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultProviderFactory3 implements Provider3<UserReader> {

    public static UserReader provide(TweetDetailSource tweetDetailSource, Navigator<?> userLinkProvider) {
        UserReader result = UserReaderModule.createUserReader(tweetDetailSource, userLinkProvider);
        return (UserReader) Preconditions.checkNotNull(result);
    }
}
