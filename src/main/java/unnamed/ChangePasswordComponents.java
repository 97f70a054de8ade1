/*
 * Returns the change-password graph by passing a proxy of the graph bindings to its companion's
 * provideGraph.
 */
package unnamed;

import com.twitter.app.account.changepassword.di.ChangePasswordObjectGraph;

public final class ChangePasswordComponents
{
    public static Graph getChangePasswordComponent() {
        return ChangePasswordObjectGraph.Bindings.Companion.provideGraph(ProxyFactory.createProxy(ChangePasswordObjectGraph.Bindings.class));
    }
}
