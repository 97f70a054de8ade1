/*
 * The same divider row, built on the androidx Preference class instead of the framework one. The
 * shorter constructors chain down with null attributes and style 0, and the last constructor sets
 * PreferenceLayouts.divider as the layout.
 */
package com.twitter.aeromod.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.PreferenceLayouts;

public class DividerPreferenceCompat extends Preference {
    public DividerPreferenceCompat(Context context) {
        this(context, null);
    }

    public DividerPreferenceCompat(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DividerPreferenceCompat(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setLayoutResource(PreferenceLayouts.divider);
    }
}
