/*
 * AndroidX preference whose summary link can come from an intent, a ClickableLinkSpan listener or
 * an XML resource, in that order of priority. The constructors read the link resource and the
 * disabled-click flag once, into final fields. onBindViewHolder stores the holder's row view and
 * refreshes. setIntent, setLinkClickListener and setEnabled refresh again so the link follows the
 * latest state.
 */
package com.twitter.settings.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import unnamed.ClickableLinkSpan;
import unnamed.LinkHelper;
import unnamed.LinkableAttrs;

public class LinkablePreferenceCompat extends Preference {

    private final int linkResId;
    private final boolean allowDisabledClick;

    private View itemView;
    private Intent intent;
    /**
     * Used only when no intent is set, and set through setLinkClickListener.
     */
    private ClickableLinkSpan linkClickListener;

    public LinkablePreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.PREFERENCE_COMPAT_ATTRS, 0, 0);
        linkResId = a.getResourceId(LinkableAttrs.PREFERENCE_COMPAT_LINK_RES_ID, 0);
        allowDisabledClick = a.getBoolean(LinkableAttrs.PREFERENCE_COMPAT_ALLOW_DISABLED_CLICK, false);
        a.recycle();
    }

    public LinkablePreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.PREFERENCE_COMPAT_ATTRS, defStyle, 0);
        linkResId = a.getResourceId(LinkableAttrs.PREFERENCE_COMPAT_LINK_RES_ID, 0);
        allowDisabledClick = a.getBoolean(LinkableAttrs.PREFERENCE_COMPAT_ALLOW_DISABLED_CLICK, false);
        a.recycle();
    }

    private void enableSummaryText() {
        if (itemView != null) {
            TextView summary = itemView.findViewById(android.R.id.summary);
            if (summary != null) {
                summary.setEnabled(true);
            }
        }
    }

    /**
     * A disabled row without allowDisabledClick has its link cleared whatever sources are set.
     * Otherwise, with both an intent and a listener set, only the intent is applied. The resource
     * path runs even when the resource is zero.
     */
    private void refreshLinkState() {
        if (!isEnabled() && !allowDisabledClick) {
            LinkHelper.clearLink(itemView);
        } else {
            enableSummaryText();
            if (intent != null) {
                LinkHelper.applyLinkIntent(getContext(), itemView, intent);
            } else if (linkClickListener != null) {
                LinkHelper.applyLinkClickListener(itemView, linkClickListener);
            } else {
                LinkHelper.applyLinkResource(getContext(), itemView, linkResId);
            }
        }
    }

    /**
     * Passing null falls back to the XML resource, unless an intent is set.
     */
    public void setLinkClickListener(ClickableLinkSpan listener) {
        linkClickListener = listener;
        refreshLinkState();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Stored before the refresh so that the link is applied to the newly bound row.
        itemView = holder.itemView;
        refreshLinkState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only an actual change in the enabled state triggers a refresh.
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);
        if (wasEnabled != isEnabled()) {
            refreshLinkState();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
        refreshLinkState();
    }
}
