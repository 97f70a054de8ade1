/*
 * Base view for a clickable media action with a text label. It registers itself as its own click
 * listener, so each click first runs the listener a caller set through setOnClickListener and then
 * reports the action through OnActionListener.
 */
package com.twitter.aeromod.av;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base class for action items.
 */
public abstract class MediaActionView extends FrameLayout implements View.OnClickListener {
    /**
     * Not assigned here; setActionText and setTextColor depend on a subclass setting it.
     */
    protected TextView actionText;

    private View.OnClickListener clickListener;
    private OnActionListener eventListener;

    protected MediaActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs from the base constructor, so a subclass's initView executes before that subclass's
        // field initializers.
        init(context, attrs, 0);
    }

    protected abstract void initView(Context context, AttributeSet attrs, int defStyle);

    private void init(Context context, AttributeSet attrs, int defStyle) {
        initView(context, attrs, defStyle);
        // super is needed because this class's setOnClickListener only stores the caller's
        // listener and does not register it.
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }

        // Report hijacked clicks.
        if (eventListener != null) {
            eventListener.onAction(getContext());
        }
    }

    public void setActionText(String text) {
        actionText.setText(text);
    }

    public void setEventListener(OnActionListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setTextColor(int color) {
        actionText.setTextColor(color);
    }

    public interface OnActionListener {
        void onAction(Context context);
    }
}
