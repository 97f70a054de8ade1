/*
 * Combines the two-factor auth settings retained graph with the shared graph, scope, state,
 * view-host and badge interfaces.
 */
package unnamed;

import com.twitter.app.settings.di.TwoFactorAuthSettingsRetainedGraph;

public interface TwoFactorAuthSettingsObjectGraph
        extends GraphModule2, GraphScope, StateProvider6, AbwComponent,
        TwoFactorAuthSettingsRetainedGraph,
        ViewHost, BadgeGraph {
}
