/*
 * Vertical panel with a title, a description and an accept link, inflated from dm_interstitial.
 * Each text setter shows its view only for non-empty text and hides it otherwise. The description
 * can also take spanned text with a movement method. Clearing the link text also removes the
 * link's click handler.
 */
package com.twitter.dm.ui.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ObjectUtils;
import unnamed.DmViewIds;
import unnamed.StringUtilsKt;
import unnamed.DmLayouts;

public class DMInterstitialView extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView acceptLinkView;

    public DMInterstitialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMInterstitialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated content is added under this layout and this layout
        // is returned, so the lookups below search its children.
        View view = inflater.inflate(DmLayouts.dm_interstitial, this, true);
        TextView textView = (TextView) ObjectUtils.cast(view.findViewById(DmViewIds.interstitial_title));
        this.titleView = textView;
        textView = (TextView)ObjectUtils.cast(view.findViewById(DmViewIds.interstitial_description));
        this.descriptionView = textView;
        textView = (TextView)ObjectUtils.cast(view.findViewById(DmViewIds.interstitial_accept_link));
        this.acceptLinkView = textView;
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
        if (StringUtilsKt.isNotEmpty(text)) {
            // 0 is VISIBLE and 8 is GONE, so an empty or null title takes no space.
            this.titleView.setVisibility(0);
        } else {
            this.titleView.setVisibility(8);
        }

    }

    public void setDescriptionText(String text) {
        this.descriptionView.setText(text);
        this.descriptionView.setVisibility(StringUtilsKt.isNotEmpty(text) ? 0 : 8);
    }

    public void setAcceptLinkText(String text) {
        this.acceptLinkView.setText(text);
        if (StringUtilsKt.isNotEmpty(text)) {
            this.acceptLinkView.setVisibility(0);
        } else {
            this.acceptLinkView.setVisibility(8);
            // An empty link also loses its click listener, so a hidden link keeps no earlier
            // handler.
            this.setAcceptLinkClickListener((View.OnClickListener)null);
        }

    }

    public void setAcceptLinkClickListener(View.OnClickListener listener) {
        this.acceptLinkView.setOnClickListener(listener);
    }

    public void setDescriptionSpanned(Spanned description, MovementMethod movementMethod) {
        this.descriptionView.setText(description);
        // The movement method lets spans in the description respond to touch. setDescriptionText
        // does not reset it, so a method set here stays in place afterwards.
        this.descriptionView.setMovementMethod(movementMethod);
        this.descriptionView.setVisibility(StringUtilsKt.isNotEmpty(description) ? 0 : 8);
    }
}
