package unnamed

import com.twitter.tweetview.core.TweetViewViewModel

/**
 * Provides default scribe association and view model instances for a tweet view.
 */
interface TweetViewHost {
    /**
     * Each default call builds a new instance; implementers override to supply their own.
     */
    fun scribeAssociation(): ScribeAssociation2 = ScribeAssociation2()

    fun viewModel(): TweetViewViewModel = TweetViewViewModel()
}
