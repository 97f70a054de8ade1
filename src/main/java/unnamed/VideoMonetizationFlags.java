/*
 * Reads the phase-one video monetization controls switch from the current feature switches.
 */
package unnamed;

public class VideoMonetizationFlags {

  public static boolean isPhase1Enabled() {
    return FeatureSwitches.getCurrent().getBoolean("video_monetization_controls_android_phase1_enabled");
  }
}
