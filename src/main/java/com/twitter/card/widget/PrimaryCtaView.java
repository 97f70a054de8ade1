/*
 * A call-to-action view built from the primary layout; the one-argument constructor passes no
 * attributes and style 0.
 */
package com.twitter.card.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CardLayouts;

public class PrimaryCtaView extends CardCtaView
{
    public PrimaryCtaView(final Context context) {
        this(context, null, 0);
    }
    
    public PrimaryCtaView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    @Override
    int getLayoutId() {
        return CardLayouts.primary_cta;
    }
}
