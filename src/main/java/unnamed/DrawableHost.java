/*
 * Target that accepts padding and a drawable and reports whether it is visible.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setPadding(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);

    boolean isVisible();
}
