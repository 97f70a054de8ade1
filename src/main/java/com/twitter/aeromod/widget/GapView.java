/*
 * A frame layout that inflates the gap layout into itself and then shows either a line of text or
 * a progress spinner in the same place. The text first comes from a styled attribute at
 * construction and can later be replaced through setGapTextView. setSpinnerActive switches which
 * of the two child views is visible.
 */
package com.twitter.aeromod.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AndroidIds;
import unnamed.Layouts;
import unnamed.Preconditions2;
import unnamed.StyleableAttrs;

public class GapView extends FrameLayout {
    private TextView gapTextView;
    private ProgressBar spinner;

    public GapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setUp(context, attrs, 0);
    }

    private void setUp(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, Layouts.gapView, this);

        // Reads the text from the styled attributes and recycles the array straight away, because
        // nothing else is needed from it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsRadius, defStyleAttr, 0);
        String text = attributes.getString(StyleableAttrs.DEFAULT_MODE);
        attributes.recycle();

        // The child views exist only after the inflate call above, so these lookups must come
        // after it. Both references are kept for the setters.
        this.gapTextView = Preconditions2.checkNotNull((TextView)this.findViewById(AndroidIds.gapText));
        this.gapTextView.setText(text);

        this.spinner = Preconditions2.checkNotNull((ProgressBar)this.findViewById(AndroidIds.spinner));
    }

    public void setGapTextView(String gap) {
        this.gapTextView.setText(gap);
    }

    public void setSpinnerActive(boolean active) {
        // Using INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
        // shift when the two views swap. Passing true shows the spinner and hides the text.
        this.gapTextView.setVisibility(active ? View.INVISIBLE : VISIBLE);
        this.spinner.setVisibility(active ? View.VISIBLE : INVISIBLE);
    }
}
