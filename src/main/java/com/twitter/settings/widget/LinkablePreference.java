/*
 * Plain framework preference with the same link rules as the checkbox variants, without multiline
 * support. Both constructors reach the three-argument one, which reads the link resource and the
 * disabled-click flag. onBindView keeps the row view for refreshLinkState. setEnabled and
 * setIntent refresh the link when they change what it should show.
 */
package com.twitter.settings.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.LinkHelper;
import unnamed.LinkableAttrs;

public class LinkablePreference extends Preference {
    private View itemView;
    private Intent intent;

    private int linkResId = 0;
    private boolean allowDisabledClick;

    public LinkablePreference(Context context, AttributeSet attrs) {
        // Delegates with the theme's preference style, so both constructors read attributes through one path.
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public LinkablePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is the theme attribute passed by the two-argument constructor, so styled
        // defaults apply on that path too.
        TypedArray a = context.obtainStyledAttributes(attrs, LinkableAttrs.PREFERENCE_ATTRS, defStyle, 0);
        linkResId = a.getResourceId(LinkableAttrs.PREFERENCE_LINK_RES_ID, 0);
        allowDisabledClick = a.getBoolean(LinkableAttrs.PREFERENCE_ALLOW_DISABLED_CLICK, false);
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
     * A disabled row without allowDisabledClick has its link cleared. Otherwise the summary is
     * re-enabled and an intent takes priority over the XML resource, which is applied even when it
     * is zero.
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
        // Kept so that later setEnabled and setIntent calls can update the link without a rebind.
        itemView = view;
        refreshLinkState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // For example, disabling a row that is already disabled leaves wasEnabled equal to
        // isEnabled, and nothing is refreshed.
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
