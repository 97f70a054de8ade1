/*
 * Applies a flag to an image button's drawable only when ContextUtils.shouldApply returns true.
 */
package unnamed;

import android.widget.ImageButton;

public class ImageButtonTinter {

    public static void tint(ImageButton imageButton) {
        if (ContextUtils.shouldApply()) {
            DrawableUtils.applyFlag(imageButton.getDrawable(), true);
        }
    }
}
