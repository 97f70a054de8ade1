// Stand-in for Fresco's GenericDraweeHierarchy (served only as an AAR): keeps the scale type and placeholder that callers set.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private ScalingUtils.ScaleType actualImageScaleType;
    private Drawable placeholderImage;

    /** Sets the scale type of the actual image. */
    public void v(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
    }

    /** Sets the placeholder image. */
    public void E(Drawable drawable) {
        placeholderImage = drawable;
    }
}
