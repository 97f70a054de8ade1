/*
 * Turns each impression event into a debug scribe entry and publishes it. logEvent builds a
 * DebugScribeEvent from the current clock time, a type label and a newline-separated key=value
 * text tagged "promoted", then passes it to DebugScribeEvent.publish. The user identifier is not
 * consulted.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class PromotedEventLogger extends AppContext2<ImpressionEventFactory> {

    public PromotedEventLogger() {
        super(ImpressionEventFactory.class);
    }

    /**
     * Each pair ends with a newline; for example, ("epoch_ms", "1500") gives "epoch_ms=1500\n".
     */
    private static String formatParam(String str, String str2) {
        return str + "=" + str2 + "\n";
    }

    private static DebugScribeEvent buildEvent(ImpressionEventFactory se) {
        return new DebugScribeEvent(Clock.now(), getEventType(se), buildParams(se), "promoted", true, se.debugTag, se.eventType);
    }

    /**
     * When the debug overlay is enabled and the type is UNIFIED_CARD, the label is impressionToken
     * followed by scribeComponent. Otherwise it is the enum constant's name.
     */
    private static String getEventType(ImpressionEventFactory se) {
        if (DebugScribeOverlayController.getInstance().isEnabled() && se.tweet == ImpressionType.UNIFIED_CARD) {
            return se.impressionToken + se.scribeComponent;
        }
        return se.tweet.name();
    }

    /**
     * impression_id and event are appended every time, so the builder is never empty when
     * deleteCharAt removes the last newline. Other keys appear only for a positive id, a true
     * flag, a non-zero time or a non-empty string, and their labels differ from the field names;
     * for example, action goes out as video_uuid.
     */
    private static String buildParams(ImpressionEventFactory se) {
        StringBuilder sb = new StringBuilder();

        sb.append(formatParam("impression_id", se.eventType));
        if (se.tweetId > 0) {
            sb.append(formatParam("promoted_trend_id", String.valueOf(se.tweetId)));
        }
        if (se.promoted) {
            sb.append(formatParam("earned", "true"));
        }
        sb.append(formatParam("event", se.tweet.toString()));

        if (StringUtils.isNotEmpty(se.source)) {
            sb.append(formatParam("url", se.source));
        }

        if (StringUtils.isNotEmpty(se.action)) {
            sb.append(formatParam("video_uuid", se.action));
        }
        if (StringUtils.isNotEmpty(se.actionUrl)) {
            sb.append(formatParam("video_type", se.actionUrl));
        }

        if (StringUtils.isNotEmpty(se.component)) {
            sb.append(formatParam("card_event", se.component));
        }
        if (StringUtils.isNotEmpty(se.scribeComponent)) {
            sb.append(formatParam("uc_event", se.scribeComponent));
        }
        if (StringUtils.isNotEmpty(se.impressionToken)) {
            sb.append(formatParam("engagement_metadata", se.impressionToken));
        }

        // Unlike tweetId, a negative timestamp is still written; only exactly 0 is omitted.
        if (se.timestampMillis != 0) {
            sb.append(formatParam("epoch_ms", String.valueOf(se.timestampMillis)));
        }
        if (StringUtils.isNotEmpty(se.logExtra)) {
            sb.append(formatParam("tag", se.logExtra));
        }
        if (StringUtils.isNotEmpty(se.debugTag)) {
            sb.append(formatParam("card_type", se.debugTag));
        }
        // Drops the trailing newline of the last parameter.
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    @Override
    public void logEvent(UserIdentifier userIdentifier, ImpressionEventFactory se) {
        DebugScribeEvent.publish(buildEvent(se));
    }
}
