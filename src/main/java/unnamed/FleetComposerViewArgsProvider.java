/*
 * Builds the composer-only view args from intent args by calling the retained bindings factory
 * method, with a proxy created for the bindings class passed as its module instance.
 */
package unnamed;

import com.twitter.app.fleets.page.di.retained.FleetComposerOnlyRetainedObjectGraph;
import com.twitter.fleets.FleetComposerOnlyViewArgs;

public final class FleetComposerViewArgsProvider
{
    public static FleetComposerOnlyViewArgs provideArgs(final IntentArgs2 intentArgs) {
        return FleetComposerOnlyRetainedObjectGraph.ComposerOnlyRetainedBindings.ComposerOnlyRetainedFactory.provideComposerOnlyViewArgs(ProxyFactory.createProxy(FleetComposerOnlyRetainedObjectGraph.ComposerOnlyRetainedBindings.class), intentArgs);
    }
}
