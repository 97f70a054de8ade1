// Stand-in for Fresco's GenericDraweeHierarchy (served only as an AAR): keeps the scale type, placeholder and progress
// image that callers set and the image that a controller sets; its top-level drawable is the image, else the progress
// image, else the placeholder.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private ScalingUtils.ScaleType actualImageScaleType;
    private Drawable placeholderImage;
    private Drawable progressBarImage;
    private Drawable image;

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
    }

    /** Sets the placeholder image. */
    public void setPlaceholderImage(Drawable drawable) {
        placeholderImage = drawable;
    }

    public void setProgressBarImage(Drawable drawable) {
        progressBarImage = drawable;
    }

    public void setImage(Drawable drawable) {
        image = drawable;
    }

    public Drawable getTopLevelDrawable() {
        return image != null ? image : progressBarImage != null ? progressBarImage : placeholderImage;
    }
}
