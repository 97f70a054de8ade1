/*
 * Maps a FabState to the look and visibility of one ExpandableFAB. Assigning state restyles the
 * button and shows it, or hides it for DISABLED. onSlideOffset adjusts alpha and expansion from a
 * slide offset.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import tv.periscope.android.profile.ui.views.ExpandableFAB

/**
 * Styles and shows the expandable FAB for the current [FabState]; [FabState.DISABLED] hides it.
 */
class ExpandableFabPresenter constructor(view: ExpandableFAB) {

    private val fab = view

    /**
     * The initializer does not run the setter, so the fab keeps the view's own visibility until
     * state is first assigned.
     */
    var state: FabState = FabState.DISABLED // default
        set(value){
            field = value
            when (value) {
                FabState.ACCEPT_REQUEST -> {
                    fab.setBgColor(ContextCompat.getColor(fab.context, ColorIds2.C))
                    // getDrawable can return null, and the !! then throws.
                    fab.setCondensedIconDrawable(ContextCompat.getDrawable(fab.context, DrawableIds4.d)!!)
                    val acceptFabExtendedText = fab.resources.getString(IntersectionsStrings.f)
                    fab.setExpandedText(acceptFabExtendedText)
                }
                FabState.HANG_UP -> {
                    // HANG_UP and CANCEL_REQUEST share color and icon and differ only in their
                    // expanded text.
                    fab.setBgColor(ContextCompat.getColor(fab.context, ColorRes2.F))
                    fab.setCondensedIconDrawable(ContextCompat.getDrawable(fab.context, DrawableIds4.f0)!!)
                    val hangUpExtendedText = fab.resources.getString(IntersectionsStrings.h)
                    fab.setExpandedText(hangUpExtendedText)
                }
                FabState.CANCEL_REQUEST -> {
                    fab.setBgColor(ContextCompat.getColor(fab.context, ColorRes2.F))
                    fab.setCondensedIconDrawable(ContextCompat.getDrawable(fab.context, DrawableIds4.f0)!!)
                    val cancelReqExtendedText = fab.resources.getString(IntersectionsStrings.g)
                    fab.setExpandedText(cancelReqExtendedText)
                }
                else -> {
                    // Only DISABLED reaches here, and the return skips the text color and VISIBLE
                    // steps below.
                    fab.visibility = View.GONE
                    return
                }
            }
            fab.setTextColor(ContextCompat.getColor(fab.context, ColorRes2.K))
            fab.visibility = View.VISIBLE
        }

    enum class FabState {
        ACCEPT_REQUEST,
        HANG_UP,
        CANCEL_REQUEST,
        DISABLED
    }

    /**
     * Makes the fab visible
     */
    fun show(){
        fab.visibility = View.VISIBLE
    }

    /**
     * Hides the fab
     */
    fun hide(){
        fab.visibility = View.GONE
    }

    /**
     * Sets a click listener for the fab
     */
    fun setClickListener(listener: View.OnClickListener){
        fab.setOnClickListener(listener)
    }

    /**
     * Fades the fab for offsets up to -0.5; for non-negative offsets it is opaque and condenses as
     * the offset grows.
     */
    fun onSlideOffset(offset: Float) {
        if (offset < 0) {
            // Offsets strictly between -0.5 and 0 leave alpha unchanged.
            when (compareFloats(offset, -.5.toFloat())) {
                CompareResult.LESS_THAN, CompareResult.EQUAL ->
                    fab.setAlpha(offset.toFraction(-1 * .75f, -1 * .5f))
                else -> {}
            }
        } else {
            fab.setAlpha(1f)
            // Example: offset 0.25 doubles to 0.5, giving an expanded fraction of 1 - 0.5 = 0.5.
            // Offsets of 0.5 or more give 0 when clampFloat caps the doubled value at 1.
            fab.setExpandedFraction(1 - RandomUtils.clampFloat(offset * 2, 0f, 1f))
        }
    }
}
