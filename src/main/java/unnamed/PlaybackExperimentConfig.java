/*
 * Analytics event whose only setup passes a fixed name to the base class.
 */
package unnamed;

public class PlaybackExperimentConfig extends BaseAnalyticsEvent implements EventTag, ScribeEvent {
    public PlaybackExperimentConfig() {
        super("playback_95");
    }
}
