/*
 * Analytics event identified by the fixed name "playback_50", adding no fields.
 */
package unnamed;

public class Playback50Component extends BaseAnalyticsEvent implements EventTag, ScribeEvent {
    public Playback50Component() {
        super("playback_50");
    }
}
