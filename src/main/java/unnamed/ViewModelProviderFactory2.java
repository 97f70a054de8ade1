/*
 * Returns the hidden-message result that TweetHiddenMessages builds for the fragment.
 */
package unnamed;

public final class ViewModelProviderFactory2 {
    public static ArgumentResult provide(BaseFragment fragment) {
        return TweetHiddenMessages.createTweetHiddenMessage(fragment);
    }
}
