/*
 * Reads the FAB settings. Event sampling uses a stored sample-size state that defaults to one
 * percent. The audio-room FAB needs both feature switches enabled.
 */
package unnamed;

public class FabExperiments {

    public static boolean isFabEventsSampled() {
        SamplingRate samplingRate = EventStateHelper.getStoredState(
                "android_fab_events_sample_size",
                SamplingRate.ONE_PERCENT);
        return samplingRate.shouldSample();
    }

    public static boolean isAudioRoomFabEnabled() {
        return FeatureSwitches.getInstance().isEnabled("android_audio_room_creation_enabled")
                && FeatureSwitches.getInstance().isEnabled("android_compose_fab_menu_enabled");
    }
}
