/*
 * Value object pairing a key event and its action code with the current stream volume as a
 * fraction and the screen mode it occurred in. The create factory reads that volume from the
 * AudioManager, so callers need not compute it.
 */
package unnamed;

import android.media.AudioManager;
import android.view.KeyEvent;

public class KeyVolumeEvent {
   public final int action;
   public final KeyEvent event;
   public final float volume;
   public final KeyVolumeEvent.DisplayMode screen;

   KeyVolumeEvent(int action, KeyEvent event, float volume, KeyVolumeEvent.DisplayMode screen) {
      this.action = action;
      this.event = event;
      this.volume = volume;
      this.screen = screen;
   }

   public static KeyVolumeEvent create(int action, KeyEvent event, AudioManager audioManager, KeyVolumeEvent.DisplayMode screen) {
      return new KeyVolumeEvent(action, event, getVolumeFraction(audioManager), screen);
   }

   /**
    * Divides the current stream volume by the stream's maximum, so 7 of 15 gives about 0.467; a
    * null manager yields 0.
    */
   public static float getVolumeFraction(AudioManager audioManager) {
      if(audioManager == null) {
         return 0.0F;
      } else {
         int maxVolume = audioManager.getStreamMaxVolume(3);
         int currVolume = audioManager.getStreamVolume(3);
         float streamVolume = (float)1 * (float)currVolume;
         return streamVolume / (float)maxVolume;
      }
   }

   public static enum DisplayMode {
      FULLSCREEN,
      TWEET_DETAIL,
      DEFAULT;
   }
}
