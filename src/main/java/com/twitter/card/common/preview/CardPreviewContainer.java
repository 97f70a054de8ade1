/*
 * Hosts a preview view, taken as the first inflated child, together with overlays added later. The
 * preview stays drawn above every overlay and is the only area whose touches pass through to
 * children; the container takes all other touches for itself.
 */
package com.twitter.card.common.preview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewUtils;

public class CardPreviewContainer extends FrameLayout
{
    private View previewView;
    
    public CardPreviewContainer(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public CardPreviewContainer(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    public void addOverlay(final View view) {
        ViewUtils.checkNotNull(view);
        this.addView(view);
        // Overlays are appended after the preview, so without this they would draw above it.
        this.previewView.bringToFront();
    }
    
    public void removeOverlay(final View view) {
        this.removeView(view);
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must have at least one child, and every other method here relies on
        // this reference being set.
        this.previewView = this.getChildAt(0);
    }
    
    // Intercepts every touch that falls outside the first child.
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        final Rect rect = new Rect();
        this.previewView.getHitRect(rect);
        // The hit rect and the event share this container's coordinates; with a hit rect of
        // (0,0,100,50), a touch at (120,20) returns true.
        return !rect.contains((int)motionEvent.getX(), (int)motionEvent.getY());
    }
    
    public void setButtonOnClickListener(final View.OnClickListener onClickListener) {
        this.previewView.setOnClickListener(onClickListener);
    }
    
    public void setButtonVisibility(final boolean visible) {
        this.previewView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
