/*
 * Combines eleven graph and provider interfaces into one users view component type and declares
 * nothing of its own.
 */
package unnamed;

import com.twitter.app.users.di.view.UsersViewObjectGraph;

public interface UsersViewComponent extends BaseViewGraph, ViewHostGraph, NavigationGraph, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, MenuGraph, UsersViewObjectGraph, ListLayoutConfig {
}
