/*
 * Builds the retained account-settings graph by passing a proxy-created factory instance to the
 * factory companion's buildRetainedGraph call.
 */
package unnamed;

import com.twitter.app.settings.di.YourAccountRootCompatRetainedGraph;

public final class AccountSettingsProvider {

    public static Graph getAccountSettingsRoot() {
        return YourAccountRootCompatRetainedGraph.RetainedGraphFactory.Companion.buildRetainedGraph(
                ProxyFactory.createProxy(YourAccountRootCompatRetainedGraph.RetainedGraphFactory.class));
    }
}
