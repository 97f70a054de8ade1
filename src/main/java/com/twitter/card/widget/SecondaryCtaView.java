/*
 * A call-to-action view built from the secondary layout; the one-argument constructor passes no
 * attributes and style 0.
 */
package com.twitter.card.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CardLayouts;

public class SecondaryCtaView extends CardCtaView
{
    public SecondaryCtaView(final Context context) {
        this(context, null, 0);
    }
    
    public SecondaryCtaView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    @Override
    int getLayoutId() {
        return CardLayouts.secondary_cta;
    }
}
