package unnamed;

import com.twitter.tweetview.core.TweetViewViewModel;

/**
 * Provides the scribe association and the TweetViewViewModel of a {@link TweetViewHost}.
 */
public final class TweetViewProviders {

    /**
     * Both methods read defaults from TweetViewHostDefaults through a ProxyFactory proxy of
     * TweetViewHost.
     */
    public static ScribeAssociation2 provideViewState() {
        return TweetViewHost.TweetViewHostDefaults.getScribeAssociation(ProxyFactory.createProxy(TweetViewHost.class));
    }

    public static TweetViewViewModel provideViewModel() {
        return TweetViewHost.TweetViewHostDefaults.getViewModel(ProxyFactory.createProxy(TweetViewHost.class));
    }

}
