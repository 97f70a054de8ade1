/*
 * A contract for views that take uniform auto-size text settings, plus a platform-level flag.
 */
package unnamed;

import android.os.Build;

/**
 * Declares the uniform auto-size text configuration method.
 */
public interface AutoSizeTextCompat {
  /**
   * This is true on API level 27 (O_MR1) and above, and is evaluated once when the interface is
   * initialized.
   */
  boolean AUTO_SIZE_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

  void setAutoSizeTextTypeUniformWithConfiguration(
          int autoSizeMinTextSize,
          int autoSizeMaxTextSize,
          int autoSizeStepGranularity,
          int unit
          ) throws IllegalArgumentException;
}
