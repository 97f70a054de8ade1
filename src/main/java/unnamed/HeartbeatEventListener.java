/*
 * Logs heartbeat events as client event logs, only when the payload accepts the context's event
 * type and EntryUtils reports an Hnk entry. Each log holds the name from getEventName, one scribe
 * item, and details "2" when the context mode is 2, otherwise "1"; live video payloads also set a
 * live video heartbeat event type.
 */
package unnamed;

public class HeartbeatEventListener implements Listener2 {
    private final HeartbeatScribeHelper builder;

    public HeartbeatEventListener(HeartbeatScribeHelper builder) {
        this.builder = builder;
    }

    @Override
    public void onEvent(HeartbeatEvent event) {
        EventContext context = event.source.getContext();
        EventPayload payload = event.payload;
        if (!payload.accepts(context.getEvent().getType())) {
            return;
        }
        EventName cleanName = HeartbeatScribeHelper.getEventName(event);
        if (EntryUtils.isHnkEntry(payload)) {
            String suggestionDetails = context.getMode() == 2 ? "2" : "1";
            ClientEventLogBuilder logBuilder = (ClientEventLog) new ClientEventLog().setEventName(cleanName);
            ScribeItem scribeItem = this.builder.createScribeItem(event);
            if (event.payload instanceof LiveVideoPayload) {
                logBuilder.setEventType("live_video_heartbeat_event");
            }
            logBuilder.addItem(scribeItem);
            logBuilder.setDetails(suggestionDetails);
            Analytics.log(logBuilder);
        }
    }
}
