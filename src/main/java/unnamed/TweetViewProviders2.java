/*
 * Forwards both lookups, the tweet view model scope graph and the tweet view view model, straight
 * to TweetViewProviders1.
 */
package unnamed;

import com.twitter.tweetview.core.TweetViewViewModel;

public final class TweetViewProviders2 {

    public static Graph getTweetViewModelScope() {
        return TweetViewProviders1.getTweetViewModelScope();
    }

    public static TweetViewViewModel getTweetViewViewModel() {
        return TweetViewProviders1.getTweetViewViewModel();
    }
}
