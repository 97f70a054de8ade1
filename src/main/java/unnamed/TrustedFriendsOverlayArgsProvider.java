/*
 * Static factory that builds the trusted friends education overlay arguments from intent
 * arguments.
 */
package unnamed;

import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs;
import com.twitter.trustedfriends.feature.implementation.education.di.TrustedFriendsComposerEducationOverlayRetainedObjectGraph;

/** Provides {@link TrustedFriendsNewUserEducationOverlayArgs} */
public final class TrustedFriendsOverlayArgsProvider {
    public static TrustedFriendsNewUserEducationOverlayArgs createArgs(final IntentArgs2 intentArgs) {
        // Creates a RetainedProviders instance through ProxyFactory and passes it, together with
        // the intent arguments, to the RetainedProviderBindings provideArgs method, which returns
        // the args.
        return TrustedFriendsComposerEducationOverlayRetainedObjectGraph.RetainedProviders.RetainedProviderBindings
                .provideArgs(
                        ProxyFactory.createProxy(
                                TrustedFriendsComposerEducationOverlayRetainedObjectGraph.RetainedProviders.class
                        ),
                        intentArgs
                );
    }
}
