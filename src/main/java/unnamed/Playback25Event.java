/*
 * Analytics and scribe event whose only content is the fixed name "playback_25".
 */
package unnamed;

public class Playback25Event extends BaseAnalyticsEvent implements EventTag, ScribeEvent {
    public Playback25Event() {
        super("playback_25");
    }
}
