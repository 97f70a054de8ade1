package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** The responsibility of AudioFocusManager is to handle the retrieval and abandonment of audio focus
 * and to provide access to the music stream volume. */
public class AudioFocusManager {

    private final AudioManager audioManager;

    public AudioFocusManager(Context context) {
        // If the system lookup yields null, every method below reports an IllegalStateException
        // and returns 0 instead of throwing.
        this((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    AudioFocusManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener afChangeListener) {
        if (audioManager != null) {
            return audioManager.abandonAudioFocus(afChangeListener);
        } else {
            ErrorReporter.report(
                    new IllegalStateException("Null AudioManager when abandoning audio focus."));
            // 0 equals AudioManager.AUDIOFOCUS_REQUEST_FAILED, so callers see a failed request.
            return 0;
        }
    }

    /**
     * @return Returns zero if the audiomanager is null else it returns the stream volume for the music stream
     */
    public int getVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            ErrorReporter.report(
                    new IllegalStateException("Null AudioManager when getting volume."));
            return 0;
        }
    }

    public int requestAudioFocus(AudioManager.OnAudioFocusChangeListener afChangeListener) {
        if (audioManager != null) {
            // Asks for lasting focus on the music stream. Pass the same listener to
            // abandonAudioFocus to release it.
            return audioManager.requestAudioFocus(
                    afChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            );
        } else {
            ErrorReporter.report(
                    new IllegalStateException("Null AudioManager when requesting audio focus."));
            return 0;
        }
    }
}
