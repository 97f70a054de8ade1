package com.twitter.rooms.subsystem.api.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.ViewUtils

/**
 * Nested scrolling is enabled only while [ViewUtils.isNestedScrollAllowed] permits it for this view.
 */
class BottomSheetRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    override fun isNestedScrollingEnabled(): Boolean {
        // Both must pass, so enabling nested scrolling directly cannot override a ViewUtils
        // refusal; re-checked on every query.
        return ViewUtils.isNestedScrollAllowed(this) && super.isNestedScrollingEnabled()
    }
}
