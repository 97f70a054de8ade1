/*
 * Static factory that passes the hosting activity and six more collaborators, in the same order,
 * to TweetDetailNavigatorModule.provideNavigator and returns its TweetDetailNavigator, throwing
 * NullPointerException via Dagger's checkNotNull when the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentDependencyProvider implements Provider3<TweetDetailNavigator> {

    public static TweetDetailNavigator provideFragmentDependency(androidx.fragment.app.FragmentActivity hostingFragment, ScribeAssociation2 scribeAssociation, ScribeAssociation2 scribeLogSource, BaseFragment scribeLogSourceProvider, TweetIntentBuilder tweetIntentBuilder, ResultListener3 scribeProvider, ScribeItem tweetProvider) {
        return Preconditions.checkNotNull(TweetDetailNavigatorModule.provideNavigator(hostingFragment, scribeAssociation, scribeLogSource, scribeLogSourceProvider, tweetIntentBuilder, scribeProvider, tweetProvider));
    }
}
