/*
 * A framework preference row that shows only the divider layout. The one- and two-argument
 * constructors pass null attributes and style 0 down to the three-argument one, which sets
 * PreferenceLayouts.divider as the row's layout.
 */
package com.twitter.aeromod.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.PreferenceLayouts;

public class DividerPreference extends Preference {
    public DividerPreference(Context context) {
        this(context, null);
    }

    public DividerPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DividerPreference(Context context, AttributeSet attributeSet, int styleId) {
        super(context, attributeSet, styleId);
        setLayoutResource(PreferenceLayouts.divider);
    }
}
