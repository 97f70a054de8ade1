/*
 * Dispatches a notification payload to a handler chosen by the runtime class of its push
 * parameter; notifications without a push parameter go to the fallback handler when an original
 * sender id exists. A notification matching neither path is dropped without error.
 */
package unnamed;

import java.util.Map;

public class EventRouter {
    private final Map<Class<? extends PushParam>, PushParamHandler> handlers;
    private final SenderNotificationHandler fallbackHandler;

    public EventRouter(Map<Class<? extends PushParam>, PushParamHandler> handlers, SenderNotificationHandler fallbackHandler) {
        this.handlers = handlers;
        this.fallbackHandler = fallbackHandler;
    }

    public void route(r4q.e payload, NotificationInfo notificationInfo) {

        PushParam pushParam = notificationInfo.pushParam;
        NotificationUsers users = notificationInfo.users;
        // A null users object yields a null sender id, which rules out the fallback path.
        String originalSenderId = users != null ? users.getOriginalSenderId() : null;

        if (pushParam != null) {
            // Lookup uses the exact class, so a subclass of a registered PushParam type finds no
            // handler and is dropped.
            PushParamHandler handler = handlers.get(notificationInfo.pushParam.getClass());
            if (handler != null) {
                handler.handle(payload, notificationInfo, pushParam);
            }
        } else if (originalSenderId != null) {
            fallbackHandler.handleSender(payload, notificationInfo, originalSenderId);
        }
    }
}
