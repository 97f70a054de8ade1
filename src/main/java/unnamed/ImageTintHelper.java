/*
 * Reads one color-state attribute from the view's attributes and style and applies it to an
 * ImageView as its tint list. updateTint later resolves that list against the view's current
 * drawable state and applies the result as a color filter. If the attribute is absent, neither
 * step changes the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageTintHelper {

    private final ImageView imageView;
    private final ColorStateList tintList;

    public ImageTintHelper(Context context, ImageView imageView, AttributeSet attributeSet,
        int style) {
        this.imageView = imageView;
        // The style argument is passed as the default style attribute, and no default style
        // resource is given.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
            new int[]{StateAttr.TINT_COLOR}, style, 0);
        // tintList may be null; the constructor and updateTint then leave the view unchanged.
        tintList = typedArray.getColorStateList(0);

        if (tintList != null) {
            imageView.setImageTintList(tintList);
        }

        // Recycled only after the color list has been read, because the TypedArray must not be
        // used after recycle.
        typedArray.recycle();
    }

    public void updateTint() {
        if (tintList != null) {
            // A state with no matching color resolves to 0, the fallback passed here.
            int color = tintList.getColorForState(imageView.getDrawableState(), 0);
            // SRC_IN keeps the drawable's alpha and replaces its color, so the icon's shape is
            // kept.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
