/*
 * Declares no members; it joins eleven interfaces, starting with the teams account switcher view
 * graph, into one component type.
 */
package unnamed;

import com.twitter.aeromod.account.teamsaccountswitcher.di.view.TeamsAccountSwitcherViewObjectGraph;

public interface TeamsAccountSwitcherComponent extends TeamsAccountSwitcherViewObjectGraph, ListLayoutConfig,
        ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider,ActionGraph, CardGraph, ComposeDependencyI {
}
