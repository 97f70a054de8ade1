/*
 * Supplies the DM compose args bundle by calling the module's default implementation on a proxy of
 * the module interface, passing the intent args through.
 */
package unnamed;

import com.twitter.app.dm.composer.di.DMComposeRetainedObjectGraph;

public final class DmComposeSessionProvider {

    public static DMComposeArgsBundle provideSession(IntentArgs2 intentArgs) {
        return DMComposeRetainedObjectGraph.Module.DefaultImpls.provideArgsBundle(ProxyFactory.createProxy(DMComposeRetainedObjectGraph.Module.class), intentArgs);
    }
}
