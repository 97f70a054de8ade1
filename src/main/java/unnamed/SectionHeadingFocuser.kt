/*
 * Moves accessibility focus to the first section heading in a RecyclerView, retrying on every long
 * click until a heading takes focus.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

object SectionHeadingFocuser {

    private fun focusFirstSectionHeading(recyclerView: RecyclerView): Boolean {
        // Scans children in index order; the first attached child holding a section_heading view
        // gets focus and a selected event, which ends the scan.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val timelineScribeHelper = child?.findViewById<View>(R.id.section_heading)
            if (child.isAttachedToWindow && timelineScribeHelper != null) {
                timelineScribeHelper.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                timelineScribeHelper.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                return true
            }
        }

        return false
    }

    /**
     * The event value is ignored; any emission just triggers another attempt.
     */
    private fun focusOnEvent(recyclerView: RecyclerView, event: Any): Boolean =
        focusFirstSectionHeading(recyclerView)

    /**
     * takeUntil ends the stream after the first emission whose attempt returned true, so the
     * Completable finishes once focus lands.
     */
    fun RecyclerView.observeFocusOnFirstSectionHeading(): Completable = Observable.merge(
            // Start with immediate action to request focus, then listen for events to try again
            Observable.just(ConstantFunction),
            longClicks())
            .takeUntil { o -> focusOnEvent(this@observeFocusOnFirstSectionHeading, o) }
            .ignoreElements()
}
