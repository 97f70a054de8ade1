/*
 * Combines eleven dependency graph interfaces into one type for the push notification settings
 * view and adds no members of its own.
 */
package unnamed;

import com.twitter.notifications.settings.di.push.view.PushNotificationsSettingsViewObjectGraph;

public interface PushNotificationsSettingsScope
   extends ComposeDependencyA,
   ComposeDependencyB,
   NavigationGraph2,
   CardGraph,
   ComposeDependencyI,
   BadgeGraph,
   RendererProvider,
   ViewStateProvider,
   ActionGraph,
   PushNotificationsSettingsViewObjectGraph,
   CoroutineBindings {
}
