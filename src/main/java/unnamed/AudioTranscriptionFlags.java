/*
 * Reads two boolean feature switches that turn audio transcription subtitles on for voice and for
 * fleets. Each call reads the current FeatureSwitches again, so a change to the switches shows up
 * on the next call.
 */
package unnamed;

public class AudioTranscriptionFlags {

    public static boolean isVoiceSubtitlesEnabled() {
        FeatureSwitches featureSwitches = FeatureSwitches.getCurrent();
        return featureSwitches.getBoolean("audio_transcription_subtitles_voice_enabled");
    }

    public static boolean isFleetsSubtitlesEnabled() {
        FeatureSwitches featureSwitches = FeatureSwitches.getCurrent();
        return featureSwitches.getBoolean("audio_transcription_subtitles_fleets_enabled");
    }
}
