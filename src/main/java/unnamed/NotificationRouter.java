/*
 * Sends a tapped notification item to one of three destinations, then records the navigation for
 * analytics. A URL found in the payload goes to the lazily obtained launcher. A JSON payload with
 * the device-follow path goes to the sink as arguments, and anything else goes to the link handler
 * with an event name.
 */
package unnamed;

public class NotificationRouter {
  private final ExternalLinkHandler navigator;
  private final TimelineItemScribeReporter analytics;
  private final LazyLoadingProvider<SpacesLauncher> timelineProvider;
  private final bqp<?> notificationSink;

  public NotificationRouter(
          ExternalLinkHandler navigator,
          TimelineItemScribeReporter analytics,
          LazyLoadingProvider<SpacesLauncher> timelineProvider,
          bqp<?> notificationSink) {
    this.navigator = navigator;
    this.analytics = analytics;
    this.timelineProvider = timelineProvider;
    this.notificationSink = notificationSink;
  }

  public void route(NotificationItem item) {
    final Payload2 payload = item.payload;
    final String destination = PayloadUrls.extractUrl(payload);

    // Order matters: a payload that yields a URL is launched even when it is also the
    // device-follow JSON payload.
    if (destination != null) {
      timelineProvider.get().launch(destination);
    } else if ((payload instanceof JsonPayload) && ((JsonPayload) payload).path.equals("/2/notifications/device_follow.json")) {
      notificationSink.c(new NotificationsDeviceFollowArgs((JsonPayload) aqq.a(payload)));
    } else {
      navigator.handle(payload, EventName.build("ntab", "", "", "", ""));
    }
    // Logging runs after every branch.
    logNavigation(item);
  }

  public void logNavigation(NotificationItem item) {
    // Items without meta skip logging entirely; a missing page or section is sent as an empty
    // string.
    if (item.getMeta() == null) {
      return;
    }

    final String page = Preconditions2.defaultIfNull(item.getMeta().page, "");
    final String section = Preconditions2.defaultIfNull(item.getMeta().section, "");
    analytics.logEvent(section, page, "navigate", ScribeDataFactory.from(item.getMeta()));
  }
}
