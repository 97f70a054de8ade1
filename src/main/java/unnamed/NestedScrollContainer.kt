package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.SeekBar

/**
 * This ScrollView lets its parent take touch events only while it is scrolled to the top.
 */
class NestedScrollContainer(context: Context) : ScrollView(context) {
    init {
        LayoutInflater.from(context).inflate(LayoutIds19.scrollContainerContent, this, true)

        setBackgroundResource(ColorRes2.containerBackground)

        with(findViewById<SeekBar>(ViewIds3.seekBar)) {
            thumb = resources.getDrawable(DrawableIds4.seekBarThumb)
        }

        // Disable over scroll for vertical orientation
        overScrollMode = 2

        isVerticalScrollBarEnabled = false
        // Content shorter than the viewport is stretched to fill it.
        isFillViewport = true

        // Disable over scroll for horizontal orientation
        with(findViewById<HorizontalScrollView>(ViewIds3.horizontalScroll)) {
            overScrollMode = 2
            isVerticalScrollBarEnabled = false
        }
    }

    /**
     * At scrollY 0 the parent may intercept again. Anywhere else, this view keeps the gesture.
     */
    private fun updateParentTouchIntercept() {
        if (scrollY == 0) {
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            // If not scrolled to the top, keep the parent from intercepting touch events
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When ScrollView gets touch events, we need to reassess whether it should pass on to parent
        updateParentTouchIntercept()
        // Still delegate, so ScrollView's own drag detection keeps running after the parent check.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Reaching the top mid-scroll releases the parent without waiting for a new touch.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // When ScrollView is scrolled, we need to reassess whether it should pass on to parent
        updateParentTouchIntercept()
    }
}
