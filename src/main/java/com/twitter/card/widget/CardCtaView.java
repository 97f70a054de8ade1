/*
 * Base for a call-to-action view that inflates a subclass-chosen layout into itself and wires a
 * click listener and text into the button that layout must contain.
 */
package com.twitter.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.CardIds;

public abstract class CardCtaView extends FrameLayout
{
    private final Button ctaButton;
    
    protected CardCtaView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        // getLayoutId runs during this constructor, before subclass fields are initialized, so it
        // must return a value that does not depend on them.
        FrameLayout.inflate(context, this.getLayoutId(), this);
        // The inflated layout must contain a view with this id, and that view must be a Button, or
        // the cast fails.
        this.ctaButton = (Button)this.findViewById(CardIds.cta_button);
    }
    
    abstract int getLayoutId();
    
    public void setCtaOnClickListener(final View.OnClickListener onClickListener) {
        this.ctaButton.setOnClickListener(onClickListener);
    }
    
    public void setCtaText(final CharSequence charSequence, final TextView.BufferType bufferType) {
        this.ctaButton.setText(charSequence, bufferType);
    }
}
