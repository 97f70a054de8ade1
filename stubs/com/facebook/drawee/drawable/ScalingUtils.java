// Stand-in for Fresco's ScalingUtils (served only as an AAR): the scale type that a drawee hierarchy applies.
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ScalingUtils {
    private ScalingUtils() {}

    public interface ScaleType {
        Matrix getTransform(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight, float focusX, float focusY);
    }
}
