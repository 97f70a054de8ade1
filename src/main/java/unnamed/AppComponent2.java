/*
 * Declares the application-level accessors that a dependency graph exposes, each returning a
 * service object such as notification, session, scheduling, push, account or upload components.
 * Implementations supply the objects; the interface only fixes what callers may ask for. Two
 * members return maps: intent handlers keyed by struct class and subscription providers keyed by
 * integer.
 */
package unnamed;

import com.twitter.notification.BroadcastNotifications;
import com.twitter.notification.NotificationService;

import java.util.Map;

public interface AppComponent2 extends BaseSubgraph {
    NotificationService getNotificationService();

    ChatHelper getChatHelper();

    DutyTracker getDutyTracker();

    StatsReporter getStatsReporter();

    ObservableValue<NotificationState> getNotificationState();

    Map<Class<? extends SerializableStruct<?, ?>>, IntentHandler> getTaskFactories();

    EventDispatcher getEventDispatcher();

    TimelineFormatter getTimelineFormatter();

    LifecycleController getLifecycleController();

    SessionManager getSessionManager();

    RequestScheduler getRequestScheduler();

    PushRegistrar getPushRegistrar();

    PushSettings getPushSettings();

    AccountRepository getAccountRepository();

    UserCache getUserCache();

    PermissionChecker getPermissionChecker();

    Router getRouter();

    AppConfig2 getAppConfig();

    AccountSwitcher getAccountSwitcher();

    UploadQueue getUploadQueue();

    BroadcastNotifications getBroadcastNotifications();

    Map<Integer, SubscriptionProvider> getSubscriptionProviders();
}
