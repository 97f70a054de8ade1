/*
 * Radio button that switches its text appearance and compound drawable tint with its checked
 * state. Both text appearances and both tint colors are read once from styled attributes in the
 * constructor. setChecked then applies the matching pair on every change.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import unnamed.ColorIds2;
import unnamed.ColorRes;
import unnamed.ColorResolver2;
import unnamed.DrawableFactory;
import unnamed.StyleableIds;

public class StyleableRadioButton extends AppCompatRadioButton {
    /**
     * Resource ids of the text appearance for each state; 0 when the attribute is absent.
     */
    public final int checkedTextAppearance;
    private final int checkedTintColor;
    public final int uncheckedTextAppearance;
    private final int uncheckedTintColor;

    public StyleableRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public StyleableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray ta2 = context.obtainStyledAttributes(attrs, StyleableIds.StyleableRadioButton, defStyleAttr, 0);
        this.uncheckedTextAppearance = ta2.getResourceId(StyleableIds.StyleableRadioButton_uncheckedTextAppearance, 0);
        this.checkedTextAppearance = ta2.getResourceId(StyleableIds.StyleableRadioButton_checkedTextAppearance, 0);
        // Each tint falls back when the style does not set it: the checked tint to the
        // checked_tint color resource, the unchecked tint to the resolved unchecked_tint color.
        this.checkedTintColor = ta2.getColor(StyleableIds.StyleableRadioButton_checkedTint, ContextCompat.getColor(getContext(), ColorIds2.checked_tint));
        this.uncheckedTintColor = ta2.getColor(StyleableIds.StyleableRadioButton_uncheckedTint, ColorResolver2.resolveColor(getContext(), ColorRes.unchecked_tint));
        ta2.recycle();
        // Applied here because the tint colors are only known once the attributes are read; the
        // text appearance waits for the next setChecked.
        applyTint(isChecked());
    }

    private void applyTint(boolean checked) {
        // getCompoundDrawables returns the four side drawables, left, top, right and bottom, and
        // each is tinted with the same color.
        for (Drawable drawable : getCompoundDrawables()) {
            if (checked) {
                DrawableFactory.tint(drawable, this.checkedTintColor);
            } else {
                DrawableFactory.tint(drawable, this.uncheckedTintColor);
            }
        }
    }

    @Override // android.widget.CompoundButton
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextAppearance(getContext(), checked ? this.checkedTextAppearance : this.uncheckedTextAppearance);
        applyTint(checked);
    }
}
