/*
 * Builds a SpacesFabController by handing the activity, callback handler, config factory, event
 * logger and lazy launcher to the companion create method of BindingDeclarations.
 */
package unnamed;

import android.app.Activity;

public final class ActivityComponentFactory3 {

    public static SpacesFabController create(Activity activity, SpacesFabCallbacks spacesCallbackHandler, PlatformConfig.Factory platformConfigFactory, FabEventLogger fabEventLogger, LazyLoadingProvider<SpacesLauncher> spacesLauncher) {
        // A proxied BindingDeclarations instance is passed as the receiver the companion method
        // expects, and its result is returned with no null check.
        SpacesFabController controller = CoroutineBindings.BindingDeclarations.Companion.create(ProxyFactory.createProxy(CoroutineBindings.BindingDeclarations.class), activity, spacesCallbackHandler, platformConfigFactory, fabEventLogger, spacesLauncher);
        return controller;
    }
}
