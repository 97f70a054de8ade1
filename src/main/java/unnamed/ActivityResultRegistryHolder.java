package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Exposes an ActivityResultRegistry so callers can register result callbacks.
 */
public interface ActivityResultRegistryHolder {

  /**
   * Get the registry for ActivityResult callbacks
   */
  public abstract ActivityResultRegistry getActivityResultRegistry();
}
