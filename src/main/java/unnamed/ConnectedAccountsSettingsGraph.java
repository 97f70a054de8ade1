/*
 * Declares no members of its own; it only joins the connected-accounts retained object graph with
 * five other subgraph interfaces.
 */
package unnamed;

import com.twitter.app.settings.connectedaccounts.di.ConnectedAccountsSettingsFragmentRetainedObjectGraph;

public interface ConnectedAccountsSettingsGraph extends UserSettingsSubgraph, PreferencesSubgraph, RetainedSubgraph,
        ScopedSubgraph, ConnectedAccountsSettingsFragmentRetainedObjectGraph, ObjectGraphSubgraph {
}
