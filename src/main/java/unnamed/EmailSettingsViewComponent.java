/*
 * Merges the shared compose, navigation, card, badge, rendering, action and coroutine graphs with
 * the email notification settings view graph. It declares no members of its own.
 */
package unnamed;

import com.twitter.notifications.settings.di.email.view.EmailNotificationsSettingsViewObjectGraph;

public interface EmailSettingsViewComponent extends ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        EmailNotificationsSettingsViewObjectGraph,
        CoroutineBindings {
}
