package unnamed;

/**
 * Marks the activity that plays a broadcast full screen; no caller reads a member of it.
 */
public interface FullscreenCallbacks {
}
