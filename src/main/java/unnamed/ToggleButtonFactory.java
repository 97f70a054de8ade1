/*
 * Inflates layoutId without attaching it to parent and wraps the root, which must be the toggle
 * button class or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.twitter.ui.components.button.legacy.ToggleTwitterButton;

public class ToggleButtonFactory {
    public static ToggleButtonWrapper createToggleButtonHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        ToggleTwitterButton button = (ToggleTwitterButton) inflater.inflate(layoutId, parent, false);
        return new ToggleButtonWrapper(button);
    }
}
