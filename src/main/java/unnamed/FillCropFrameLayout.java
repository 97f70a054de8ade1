/*
 * Lets FrameLayout measure first, then re-measures each visible child at a uniform scale that
 * covers the frame, and on layout centres each child by that measured size.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose children fill it while keeping their own aspect ratio: each child is scaled up or
 * down until it covers the whole frame, centred, and what lies outside the frame is cropped.
 */
public class FillCropFrameLayout extends FrameLayout {

    public FillCropFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Gone children are left as measured, and a zero-sized child would make the scale
            // divide by zero.
            if (child.getVisibility() == GONE || childWidth <= 0 || childHeight <= 0) {
                continue;
            }
            // Takes the larger ratio so both sides cover the frame: a 400x400 child in a 1000x500
            // frame gets max(2.5, 1.25) = 2.5 and is measured at 1000x1000.
            float scale = Math.max((float) width / childWidth, (float) height / childHeight);
            child.measure(
                    MeasureSpec.makeMeasureSpec(Math.round(childWidth * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.round(childHeight * scale), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Overflow gives negative offsets: that 1000x1000 child gets top (500 - 1000) / 2 =
            // -250, so 250 px lie beyond each of the top and bottom edges.
            int childLeft = (width - child.getMeasuredWidth()) / 2;
            int childTop = (height - child.getMeasuredHeight()) / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
    }
}
