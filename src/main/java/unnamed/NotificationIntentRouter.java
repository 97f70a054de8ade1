/*
 * Builds the back stack for an activity opened from a notification. A known category puts a fixed
 * parent screen first; otherwise the target component's parent stack is used, or a default
 * timeline screen when there is no component. The given intent is always added last.
 */
package unnamed;

import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class NotificationIntentRouter {
  public static TaskStackBuilder routeNotification(Context context, Intent intent, String notificationCategory, Intent intentToRoute) {
    TaskStackBuilder router = TaskStackBuilder.create(context);
    // The component comes from intentToRoute, or from intent in its place.
    ComponentName component = Preconditions2.defaultIfNull(intentToRoute, intent).getComponent();
    if (StringUtilsKt.equal(notificationCategory, "connect")) {
      router.addNextIntentWithParentStack(CompanionAccess.getCompanion().createIntent());
    } else if (StringUtilsKt.equal(notificationCategory, "moments")) {
      // The moments and home branches mark their parent intent with notif_triggered_intent; the
      // connect branch does not.
      router.addNextIntentWithParentStack(ActivityArgsIntentFactory.get().createIntent(context, TimelineDestination.of(DestinationType.GUIDE)).putExtra("notif_triggered_intent", true));
    } else if (StringUtilsKt.equal(notificationCategory, "home")) {
      router.addNextIntentWithParentStack(ActivityArgsIntentFactory.get().createIntent(context, TimelineDestination.of(DestinationType.HOME)).putExtra("notif_triggered_intent", true));
    } else if (component == null) {
      // With no matching category and no component, a timeline destination built with default
      // settings is pushed as a plain intent, without a parent stack.
      router.addNextIntent(ActivityArgsIntentFactory.get().createIntent(context, new TimelineDestination.Builder().build()));
    } else {
      router.addParentStack(component);
    }
    return router.addNextIntent(intent);
  }
}
