package unnamed;

import android.view.KeyEvent;

/** Handles the camera's hardware keys first; true means the key was taken and goes no further. */
public interface HardwareKeyListener {
    boolean handlePrimaryKey(KeyEvent event);

    boolean handleSecondaryKey(KeyEvent event);

    boolean handleTertiaryKey(KeyEvent event);

    boolean handleQuaternaryKey(KeyEvent event);
}
