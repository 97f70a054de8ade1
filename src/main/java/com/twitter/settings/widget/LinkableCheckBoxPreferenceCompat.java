/*
 * Gives an AndroidX checkbox preference the same link behaviour as the framework variant, plus a
 * string tag from XML that is placed on the checkbox view. onBindViewHolder stores the holder's
 * row view, tags the checkbox, applies multiline layout and then refreshes the link, so the link
 * is set on the final layout. Clicks go through performClick, which hands the clicked view to
 * LinkHelper.bindLinkView and refreshes without calling the superclass. setEnabled and setIntent
 * refresh only when needed.
 */
package com.twitter.settings.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import unnamed.LinkHelper;
import unnamed.LinkableAttrs;
import unnamed.MultilineHelper;

/**
 * Variant of {@link LinkableCheckBoxPreference} that extends the AndroidX support version of
 * {@link CheckBoxPreference}.
 */
public class LinkableCheckBoxPreferenceCompat extends CheckBoxPreference {

    private final int linkResId;
    /**
     * Read with getString, so it is null when the attribute is absent, and the checkbox is then
     * tagged with null.
     */
    private final String linkTag;
    private final boolean multilineSummary;
    private final boolean allowDisabledClick;

    private View itemView;
    private Intent intent;

    public LinkableCheckBoxPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.CHECKBOX_ATTRS, 0, 0);
        linkResId = a.getResourceId(LinkableAttrs.CHECKBOX_LINK_RES_ID, 0);
        multilineSummary = a.getBoolean(LinkableAttrs.CHECKBOX_MULTILINE_SUMMARY, false);
        allowDisabledClick = a.getBoolean(LinkableAttrs.CHECKBOX_ALLOW_DISABLED_CLICK, false);
        linkTag = a.getString(LinkableAttrs.CHECKBOX_LINK_TAG);
        a.recycle();
    }

    public LinkableCheckBoxPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.CHECKBOX_ATTRS, defStyle, 0);
        linkResId = a.getResourceId(LinkableAttrs.CHECKBOX_LINK_RES_ID, 0);
        multilineSummary = a.getBoolean(LinkableAttrs.CHECKBOX_MULTILINE_SUMMARY, false);
        allowDisabledClick = a.getBoolean(LinkableAttrs.CHECKBOX_ALLOW_DISABLED_CLICK, false);
        linkTag = a.getString(LinkableAttrs.CHECKBOX_LINK_TAG);
        a.recycle();
    }

    private void enableSummaryText() {
        if (itemView != null) {
            TextView summaryTextView = itemView.findViewById(android.R.id.summary);
            if (summaryTextView != null) {
                summaryTextView.setEnabled(true);
            }
        }
    }

    /**
     * Unlike the framework variant, a zero resource applies no link and leaves the view as bound.
     */
    private void refreshLinkState() {
        if (!isEnabled() && !allowDisabledClick) {
            LinkHelper.clearLink(itemView);
        } else {
            enableSummaryText();
            if (intent != null) {
                LinkHelper.applyLinkIntent(getContext(), itemView, intent);
            } else if (linkResId != 0) {
                LinkHelper.applyLinkResource(getContext(), itemView, linkResId);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        itemView = holder.itemView;
        // Relies on the bound layout containing the standard checkbox id, since the result is used
        // without a null check.
        itemView.findViewById(android.R.id.checkbox).setTag(linkTag);
        if (multilineSummary) {
            MultilineHelper.applyMultiline(itemView);
        }
        refreshLinkState();
    }

    /**
     * RestrictedApi is suppressed because performClick(View) is restricted to the AndroidX
     * preference library. The override replaces the superclass click handling with
     * LinkHelper.bindLinkView and a refresh.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void performClick(View view) {
        LinkHelper.bindLinkView(this, view);
        refreshLinkState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only an actual flip of the enabled state triggers a refresh.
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
