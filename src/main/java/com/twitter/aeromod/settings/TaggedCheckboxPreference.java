/*
 * A checkbox preference that reads a tag string from its XML attributes and sets it as the tag of
 * the row's checkbox view each time the row is bound. Both constructors read the same attribute;
 * the second also passes its default style attribute through.
 */
package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import unnamed.StyleableAttrs;

public class TaggedCheckboxPreference extends CheckBoxPreference {
    private final String tag;

    public TaggedCheckboxPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.taggedCheckboxPreference, 0, 0);
        // Null when the attribute is not set, and in that case the checkbox gets a null tag.
        this.tag = typedArray.getString(StyleableAttrs.taggedCheckboxPreferenceTag);
        // The string has already been copied into the field, so the styled attributes can be
        // released here.
        typedArray.recycle();
    }

    public TaggedCheckboxPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.taggedCheckboxPreference, i, 0);
        this.tag = typedArray.getString(StyleableAttrs.taggedCheckboxPreferenceTag);
        typedArray.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // This runs on every bind because row views are reused between preferences. The row layout
        // must contain a view with the platform checkbox id.
        holder.itemView.findViewById(android.R.id.checkbox).setTag(this.tag);
    }
}
