/*
 * Creates a Graph from the Bindings companion, given a ProxyFactory proxy of Bindings.
 */
package unnamed;

import com.twitter.app.dm.di.GroupInfoEditRetainedGraph;

public final class GroupInfoEditProvider {

    public static Graph provideGroupInfoEdit() {
        return GroupInfoEditRetainedGraph.Bindings.Companion.create(ProxyFactory.createProxy(GroupInfoEditRetainedGraph.Bindings.class));
    }
}
