/*
 * An image button that adds a custom deactivated drawable state and re-applies its tint through
 * ImageTintHelper whenever the drawable state or image resource changes. setDeactivated refreshes
 * the drawable state, which rebuilds it through onCreateDrawableState and then reaches
 * drawableStateChanged and the tint update.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.ImageTintHelper;
import unnamed.StateAttr;

/**
 * A subclass of ImageButton that correctly tints itself
 */
public class TintableImageButton extends AppCompatImageButton {
    private boolean deactivated = false;
    private ImageTintHelper tintHelper;

    private static final int[] DEACTIVATED_STATE_SET = { StateAttr.stateDeactivated };

    public TintableImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no helper is made, and each method that uses it checks edit mode
        // first.
        if (!isInEditMode()) {
            tintHelper = new ImageTintHelper(context, this, attrs, defStyle);
        }
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (!this.isInEditMode()) {
            tintHelper.updateTint();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the deactivated state; subclasses adding their own states
        // raise extraSpace in turn.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // Merge in the deactivated state if needed
        if (deactivated) {
            mergeDrawableStates(drawableState, DEACTIVATED_STATE_SET);
        }

        return drawableState;
    }

    /**
     * Controls whether this button is styled to indicate that its content is deactivated.
     */
    public void setDeactivated(boolean deactivated) {
        if (this.deactivated != deactivated) {
            this.deactivated = deactivated;
            refreshDrawableState();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (!this.isInEditMode()) {
            tintHelper.updateTint();
        }
    }
}
