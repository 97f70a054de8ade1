/*
 * Abstract byline row that inflates a layout chosen by the subclass into itself and requires a
 * byline_timestamp TextView in it, which subclasses fill through setTimestampText. It returns
 * itself as the held view and lets callers set its vertical margins.
 */
package com.twitter.dm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ObjectUtils;
import unnamed.DmViewIds;
import unnamed.Preconditions2;
import unnamed.HeldViewHolder;

public abstract class BaseBylineView extends RelativeLayout implements HeldViewHolder {
    final TextView timestampView;

    abstract int getLayoutResId();

    BaseBylineView(Context context) {
        this(context, (AttributeSet)null);
    }

    BaseBylineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    BaseBylineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getLayoutResId runs inside the base constructor, before subclass fields are assigned, so
        // overrides must return a fixed value and not read instance state.
        inflate(context, this.getLayoutResId(), this);
        this.timestampView = (TextView)ObjectUtils.cast(Preconditions2.checkNotNull(this.findViewById(DmViewIds.byline_timestamp)));
    }

    public abstract void setTimestampText(CharSequence text);

    public void setMargins(int topMargin, int bottomMargin) {
        // Requires the parent to have given this view MarginLayoutParams; the left and right
        // margins are reset to 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);
        this.setLayoutParams(layoutParams);
    }

    @Override
    public View getHeldView() {
        return this;
    }
}
