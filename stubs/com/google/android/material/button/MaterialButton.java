// Stand-in for Material components (com.google.android.material:material): MaterialButton, the framework's Button.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ColorStateList strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private ColorStateList iconTint;
    private ColorStateList rippleColor;
    private ColorStateList fillColor;

    /** The outline's color; the button's shape is redrawn with it. */
    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        updateShape();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateShape();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateShape();
    }

    /**
     * Icon tint and ripple colour are only stored and given back, and nothing is drawn with them,
     * unlike the library.
     */
    public void setIconTint(ColorStateList iconTint) {
        this.iconTint = iconTint;
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        this.rippleColor = rippleColor;
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    /** The fill of the button's shape (the outline keeps its own color). */
    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        fillColor = tint;
        updateShape();
    }

    @Override
    public ColorStateList getBackgroundTintList() {
        return fillColor;
    }

    /** A rounded shape filled with the background tint and drawn with the outline. */
    private void updateShape() {
        final GradientDrawable shape = new GradientDrawable();
        // Without a tint the fill is fixed white, where the library takes its default fill from
        // the theme.
        shape.setColor(fillColor != null ? fillColor : ColorStateList.valueOf(0xFFFFFFFF));
        shape.setCornerRadius(cornerRadius);
        if (strokeColor != null && strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        setBackground(shape);
    }
}
