/*
 * Declares access to a drawable and a bounds rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();

    Rect getBounds();
}
