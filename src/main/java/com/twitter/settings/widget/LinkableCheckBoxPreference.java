/*
 * Adds a clickable link to a framework checkbox preference, configured from XML attributes or from
 * a later intent. Each constructor reads a link resource, a multiline flag and a flag that keeps
 * the link usable while disabled, then recycles the attribute array. onBindView stores the row
 * view that refreshLinkState needs. setEnabled and setIntent re-run the refresh so the link tracks
 * the current state, and multiline layout is applied after the link on each bind.
 */
package com.twitter.settings.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.LinkHelper;
import unnamed.LinkableAttrs;
import unnamed.MultilineHelper;

public class LinkableCheckBoxPreference extends CheckBoxPreference {
    private View itemView;
    private Intent intent;

    /**
     * Zero means no link resource was given in XML.
     */
    private int linkResId = 0;
    private final boolean multilineSummary;
    private final boolean allowDisabledClick;

    public LinkableCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.CHECKBOX_ATTRS, 0, 0);
        linkResId = a.getResourceId(LinkableAttrs.CHECKBOX_LINK_RES_ID, 0);
        multilineSummary = a.getBoolean(LinkableAttrs.CHECKBOX_MULTILINE_SUMMARY, false);
        allowDisabledClick = a.getBoolean(LinkableAttrs.CHECKBOX_ALLOW_DISABLED_CLICK, false);
        a.recycle();
    }

    public LinkableCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.CHECKBOX_ATTRS, defStyle, 0);
        linkResId = a.getResourceId(LinkableAttrs.CHECKBOX_LINK_RES_ID, 0);
        multilineSummary = a.getBoolean(LinkableAttrs.CHECKBOX_MULTILINE_SUMMARY, false);
        allowDisabledClick = a.getBoolean(LinkableAttrs.CHECKBOX_ALLOW_DISABLED_CLICK, false);
        a.recycle();
    }

    /**
     * Re-enables only the summary text, so the link stays usable when the row is disabled but
     * disabled clicks are allowed. It does nothing before the first bind, while itemView is still
     * null.
     */
    private void enableSummaryText() {
        if (itemView != null) {
            TextView summaryTextView = itemView.findViewById(android.R.id.summary);
            if (summaryTextView != null) {
                summaryTextView.setEnabled(true);
            }
        }
    }

    /**
     * A disabled row without allowDisabledClick has its link cleared. Otherwise an intent set
     * through setIntent wins over the XML resource, and the resource is applied even when it is
     * zero.
     */
    private void refreshLinkState() {
        if (!isEnabled() && !allowDisabledClick) {
            LinkHelper.clearLink(itemView);
        } else {
            enableSummaryText();
            if (intent != null) {
                LinkHelper.applyLinkIntent(getContext(), itemView, intent);
            } else {
                LinkHelper.applyLinkResource(getContext(), itemView, linkResId);
            }
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        itemView = view;
        refreshLinkState();
        if (multilineSummary) {
            MultilineHelper.applyMultiline(view);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Comparing the state before and after means a call that changes nothing, such as
        // setEnabled(true) on an enabled row, skips the refresh.
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);
        if (wasEnabled != isEnabled()) {
            refreshLinkState();
        }
    }

    /**
     * Sets the intent used for the link and refreshes it.
     *
     * @param intent the target intent.
     */
    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
        refreshLinkState();
    }
}
