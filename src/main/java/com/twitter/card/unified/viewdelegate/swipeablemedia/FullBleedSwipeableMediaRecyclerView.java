/*
 * A horizontal media list that gives up a touch landing in the empty space before its first
 * visible child or after its last one. Both checks build an x range from the layout direction,
 * take the y range from getTop and getBottom, and test the event against these bounds.
 * onTouchEvent runs both checks on each event. When either matches, the touch is handed back to
 * the parent, and all other touches get the normal timeline scrolling.
 */
package com.twitter.card.unified.viewdelegate.swipeablemedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.twitter.ui.view.TimelineRecyclerView;

public class FullBleedSwipeableMediaRecyclerView extends TimelineRecyclerView
{
    public FullBleedSwipeableMediaRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    // Whether the touch lies in the space before the first visible child.
    private boolean isTouchOnFirstItem(final MotionEvent motionEvent) {
        final View child = this.getChildAt(0);
        boolean inside = false;
        // Returns false when no layout manager is attached or no child is laid out.
        if (this.getLayoutManager() == null || child == null) {
            return false;
        }
        final int top = this.getTop();
        final int bottom = this.getBottom();
        int right;
        // Direction 0 is left-to-right, where the range runs from this view's left edge to the
        // first child's left edge, for example 0 to 16 when the child starts at 16. Right-to-left
        // uses the child's right edge up to this view's right edge.
        if (this.getLayoutManager().getLayoutDirection() == 0) {
            right = this.getLeft();
        }
        else {
            right = child.getRight();
        }
        int left;
        if (this.getLayoutManager().getLayoutDirection() == 0) {
            left = child.getLeft();
        }
        else {
            left = this.getRight();
        }
        if (motionEvent.getY() >= top) {
            if (motionEvent.getY() <= bottom) {
                if (motionEvent.getX() >= right) {
                    if (motionEvent.getX() <= left) {
                        inside = true;
                    }
                }
            }
        }
        return inside;
    }
    
    // Whether the touch lies in the space after the last visible child.
    private boolean isTouchOnLastItem(final MotionEvent motionEvent) {
        // With no children the index is -1, getChildAt returns null, and the check below returns
        // false.
        final View child = this.getChildAt(this.getChildCount() - 1);
        boolean inside = false;
        if (this.getLayoutManager() == null || child == null) {
            return false;
        }
        final int top = this.getTop();
        final int bottom = this.getBottom();
        int right;
        // Left-to-right, the range runs from the last child's right edge to this view's right
        // edge, for example 384 to 400. Right-to-left it runs from this view's left edge to the
        // child's left edge.
        if (this.getLayoutManager().getLayoutDirection() == 0) {
            right = child.getRight();
        }
        else {
            right = this.getLeft();
        }
        int left;
        if (this.getLayoutManager().getLayoutDirection() == 0) {
            left = this.getRight();
        }
        else {
            left = child.getLeft();
        }
        if (motionEvent.getY() >= top) {
            if (motionEvent.getY() <= bottom) {
                if (motionEvent.getX() >= right) {
                    if (motionEvent.getX() <= left) {
                        inside = true;
                    }
                }
            }
        }
        return inside;
    }
    
    @Override
    @SuppressLint({ "ClickableViewAccessibility" })
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (!this.isTouchOnFirstItem(motionEvent) && !this.isTouchOnLastItem(motionEvent)) {
            return super.onTouchEvent(motionEvent);
        }
        // Allowing the parent to intercept again and returning false leaves the gesture unconsumed
        // here, so the parent can act on it.
        this.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
