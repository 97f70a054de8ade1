/*
 * Drives a Material bottom sheet so the header and an info panel follow the drag position. Each
 * slide rounds the header's top corners in proportion to how far the sheet is from expanded, fades
 * and shrinks the collapsable info view, attaches or detaches the tabs, and passes the offset to
 * the FAB presenter. scrollOffset is shared state: the slide callback writes it, and
 * measureCollapsableInfo reads it to size the info view. Peek height is recomputed on every global
 * layout only between attachLayoutListener and detachLayoutListener, and reaching STATE_HIDDEN
 * calls hideSheet.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

class BottomSheetController(
    private val sheetView: View,
    private val tabsViewModule: ProfileTabsController,
    private val hydraButtonViewModule: ExpandableFabPresenter,
    private val collapsableInfo: View,
    private val sheetBehavior: BottomSheetBehavior<ConstraintLayout>,
    private val innerView: View,
    private val hideSheet: () -> Unit
) {
    private val context = sheetView.context
    private val cornerDrawable = GradientDrawable()
    private val cornerRadius = context.resources.getDimensionPixelOffset(DimenIds.K)
    private val headerView = sheetView.findViewById<View>(R.id.r)
    /**
     * Last slide offset reported by the behavior: 0 when collapsed, 1 when fully expanded.
     */
    private var scrollOffset: Float = 0F
    /**
     * Kept in a field so detachLayoutListener can remove the same instance that
     * attachLayoutListener added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustSheetHeight()
    }

    /**
     * The callback is registered before the corners are applied, and the header gets its rounded
     * background before any slide happens.
     */
    init {
        attachSheetCallback()
        applyCornerRadius()
    }

    /**
     * Peek height is the info header's position inside the sheet plus however much the info view
     * has shrunk. When collapsed, scrollOffset is 0, so the added height is 0.
     */
    private fun adjustSheetHeight() {
        val sheetHeader = sheetView.findViewById<View>(R.id.d)
        val overlayHeight = measureCollapsableInfo()
        sheetBehavior.setPeekHeight(innerView.top + sheetHeader.top + overlayHeight)
    }

    private fun attachSheetCallback() {
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                // Radius factor falls as the sheet opens. At slideOffset 0.25 the top radii are
                // 0.75 × cornerRadius, and at 1 (expanded) they are 0, giving square corners.
                val calculatedOffset = 1 - slideOffset
                // The first four values are the x and y radii of the top-left and top-right
                // corners; the bottom corners stay square.
                cornerDrawable.setCornerRadii(
                    floatArrayOf(
                        max(0.0f, calculatedOffset) * cornerRadius,
                        max(0.0f, calculatedOffset) * cornerRadius,
                        max(0.0f, calculatedOffset) * cornerRadius,
                        max(0.0f, calculatedOffset) * cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                )
                headerView.background = cornerDrawable
                scrollOffset = slideOffset
                measureCollapsableInfo()
                // Tabs are attached only while the sheet is above its collapsed position; at 0 or
                // below (collapsed, or moving toward hidden) they are detached.
                if (slideOffset > 0) {
                    tabsViewModule.attach()
                } else {
                    tabsViewModule.detach()
                }
                hydraButtonViewModule.onSlideOffset(slideOffset)
            }

            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideSheet()
                }
            }
        })
    }

    /**
     * Fades the info view to 1 - scrollOffset and shrinks its height by the same factor. Returns
     * the pixels it lost. For example, with measuredHeight 200 and offset 0.5 the height becomes
     * 100 and 100 is returned.
     */
    private fun measureCollapsableInfo(): Int {
        collapsableInfo.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                alpha = 1 - scrollOffset
                // Measures the natural height at up to the sheet's width, with no height limit, so
                // the scaling starts from the full content height.
                measure(
                    View.MeasureSpec.makeMeasureSpec(sheetView.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // Held at 1 or more, because a height of 0 would make ConstraintLayout treat the
                // view as match-constraints.
                height = max(1, (measuredHeight * (1 - (scrollOffset))).toInt())
            }
            invalidate()
            requestLayout()
        }
        return (scrollOffset * collapsableInfo.measuredHeight).toInt()
    }

    /**
     * Puts the info view back to full opacity and full height as if the sheet were collapsed; the
     * corner radii are not touched here.
     */
    private fun resetCorners() {
        collapsableInfo.alpha = 1F
        scrollOffset = 0F
        measureCollapsableInfo()
    }

    private fun applyCornerRadius() {
        cornerDrawable.shape = GradientDrawable.RECTANGLE
        // Header background colour comes from a resource; the top corners get the full radius.
        cornerDrawable.setColor(context.resources.getColor(ColorRes2.a))
        cornerDrawable.cornerRadii =
            floatArrayOf(
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                0F,
                0F,
                0F,
                0F
            )
        headerView.background = cornerDrawable
    }

    /**
     * Restores the full top radius and the full-size info view. The sheet's state is not changed.
     */
    fun expand() {
        applyCornerRadius()
        resetCorners()
    }

    /**
     * Moves the sheet to STATE_EXPANDED only when it is not already there, and then attaches the
     * tabs.
     */
    fun collapse() {
        if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            tabsViewModule.attach()
        }
    }

    fun detachLayoutListener() {
        sheetView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Forces the collapsed state first, then makes each later layout pass recompute the peek
     * height.
     */
    fun attachLayoutListener() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        sheetView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
