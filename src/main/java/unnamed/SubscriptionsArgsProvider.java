/*
 * Derives the subscriptions global settings view arguments from intent arguments by calling the
 * retained module's shared provider with a proxy of the module class.
 */
package unnamed;

import com.twitter.feature.subscriptions.settings.di.SubscriptionsSettingsRetainedObjectGraph;
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs;

public final class SubscriptionsArgsProvider {

    public static SubscriptionsGlobalSettingsContentViewArgs provideArgs(IntentArgs2 intentArgs) {
        return SubscriptionsSettingsRetainedObjectGraph.SettingsRetainedModule.provider.provideRetainedArgs(
                ProxyFactory.createProxy(SubscriptionsSettingsRetainedObjectGraph.SettingsRetainedModule.class), intentArgs);
    }

}
