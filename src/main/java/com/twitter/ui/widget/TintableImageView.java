/*
 * An image view whose tint is re-applied by ImageTintHelper each time its drawable state changes.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ImageTintHelper;

/**
 * An alternative to AppCompatImageView that correctly tints itself
 */
public class TintableImageView extends AppCompatImageView {

    private final ImageTintHelper tintHelper;

    public TintableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tintHelper = new ImageTintHelper(context, this, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Called after super has applied the new state to the view's drawables.
        tintHelper.updateTint();
    }
}
