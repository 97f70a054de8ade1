/*
 * Applies the same link handling to an AndroidX switch preference, reading its attributes through
 * LinkHelper rather than field by field. Binding stores the row view before the superclass binds,
 * then refreshes afterwards. performClick replaces the superclass click handling with
 * LinkHelper.bindLinkView and a refresh. setEnabled and setIntent refresh when the link's inputs
 * change.
 */
package com.twitter.settings.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceViewHolder;

import unnamed.LinkHelper;
import unnamed.LinkableAttrs;

/**
 * Variant of {@link LinkableCheckBoxPreference} that extends the AndroidX support version of
 * {@link androidx.preference.SwitchPreference}.
 */
public class LinkableSwitchPreferenceCompat extends SwitchPreference {

    private int linkResId;
    private boolean allowDisabledClick;

    private View itemView;
    private Intent intent;

    public LinkableSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public LinkableSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Shared by both constructors. It reads the checkbox attribute set, so the same XML attributes
     * configure this switch and the checkboxes. The two-argument constructor passes 0, so no
     * default style applies there.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.CHECKBOX_ATTRS, defStyle, 0);
        linkResId = LinkHelper.readLinkResId(a);
        allowDisabledClick = LinkHelper.readAllowDisabledClick(a);
        a.recycle();
    }

    /**
     * Unlike the checkbox variants, this does not re-enable the summary text, and a zero resource
     * leaves the link untouched.
     */
    private void refreshLinkState() {
        if (!isEnabled() && !allowDisabledClick) {
            LinkHelper.clearLink(itemView);
        } else if (intent != null) {
            LinkHelper.applyLinkIntent(getContext(), itemView, intent);
        } else if (linkResId != 0) {
            LinkHelper.applyLinkResource(getContext(), itemView, linkResId);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        itemView = holder.itemView;
        super.onBindViewHolder(holder);
        refreshLinkState();
    }

    /**
     * RestrictedApi is suppressed because performClick(View) is restricted to the AndroidX
     * preference library.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void performClick(View view) {
        LinkHelper.bindLinkView(this, view);
        refreshLinkState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);
        if (wasEnabled != isEnabled()) {
            refreshLinkState();
        }
    }

    /**
     * Sets the intent used for the link and refreshes it.
     */
    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
        refreshLinkState();
    }
}
