package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class NotificationIntentRouter {
  public static IntentRouter routeNotification(Context context, Intent intent, String notificationCategory, Intent intentToRoute) {
    IntentRouter router = IntentRouter.from(context);
    // The component comes from whichever intent Preconditions2.defaultIfNull selects, with
    // intentToRoute given first.
    ComponentName component = Preconditions2.defaultIfNull(intentToRoute, intent).getComponent();
    // Known categories add a fixed parent intent and ignore the component. Otherwise, a default
    // timeline intent is added when no component exists.
    if (StringUtilsKt.equal(notificationCategory, "connect")) {
      router.addParentIntent(CompanionAccess.getCompanion().getIntent());
    } else if (StringUtilsKt.equal(notificationCategory, "moments")) {
      router.addParentIntent(DvProvider.getDv().createIntent(context, TimelineDestination.of(DestinationType.GUIDE)).putExtra("notif_triggered_intent", true));
    } else if (StringUtilsKt.equal(notificationCategory, "home")) {
      router.addParentIntent(DvProvider.getDv().createIntent(context, TimelineDestination.of(DestinationType.HOME)).putExtra("notif_triggered_intent", true));
    } else if (component == null) {
      router.addIntent(DvProvider.getDv().createIntent(context, new TimelineDestination.Builder().build()));
    } else {
      router.setComponent(component);
    }
    // The incoming intent is always added last, after any parent or default intent.
    return router.addIntent(intent);
  }
}
