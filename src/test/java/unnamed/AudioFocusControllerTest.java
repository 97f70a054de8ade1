/*
 * Checks how the audio focus controller turns focus changes into listener calls. The focus manager
 * is subclassed so that it grants every request without an AudioManager. Focus changes are pushed
 * straight into the controller's listener field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusControllerTest {

    /** A loss that allows ducking lowers the volume, and the focus coming back restores it. */
    @Test
    public void aDuckableLossDucksAndTheGainAfterItRestoresTheVolume() {
        AudioFocusController controller = new AudioFocusController(new AudioFocusManager((AudioManager) null) {
            @Override
            public int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
        });
        List<String> calls = new ArrayList<>();
        // Each callback appends a word, so the list keeps the order in which the controller called
        // them.
        controller.requestFocus(new AudioFocusController.FocusListener() {
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onPlay() { calls.add("play"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onVolumeDuck() { calls.add("duck"); }
            @Override public void onVolumeRestore() { calls.add("restore"); }
        });

        controller.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        controller.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        // A stop is expected before the duck, and neither focus change may produce a play or a
        // pause.
        assertEquals(Arrays.asList("stop", "duck", "restore"), calls);
    }
}
