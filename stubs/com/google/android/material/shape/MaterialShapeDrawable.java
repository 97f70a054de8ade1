// Stand-in for Material components (com.google.android.material:material): MaterialShapeDrawable, a GradientDrawable with a fill and rounded corners.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends GradientDrawable {
    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    /** The library tints the fill by elevation in dark themes; this stand-in keeps the fill as set. */
    public void initializeElevationOverlay(Context context) {
    }

    public void setFillColor(ColorStateList fillColor) {
        setColor(fillColor);
    }

    public void setCornerSize(float cornerSize) {
        setCornerRadius(cornerSize);
    }

    /** The library draws a shadow and the elevation overlay by it; this stand-in draws neither. */
    public void setElevation(float elevation) {
    }
}
