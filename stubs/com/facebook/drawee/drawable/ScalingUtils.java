// Stand-in for Fresco's ScalingUtils (served only as an AAR): the scale type that a drawee hierarchy applies.
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ScalingUtils {
    private ScalingUtils() {}

    public interface ScaleType {
        /** Scales the child to cover the parent, keeping its aspect ratio, and centres it. */
        ScaleType CENTER_CROP = (outTransform, parentBounds, childWidth, childHeight, focusX, focusY) -> {
            float scale = Math.max(parentBounds.width() / (float) childWidth, parentBounds.height() / (float) childHeight);
            outTransform.setScale(scale, scale);
            outTransform.postTranslate(Math.round(parentBounds.left + (parentBounds.width() - childWidth * scale) * 0.5f),
                    Math.round(parentBounds.top + (parentBounds.height() - childHeight * scale) * 0.5f));
            return outTransform;
        };

        Matrix getTransform(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight, float focusX, float focusY);
    }
}
