/*
 * A NestedScrollView that joins nested scrolling only when ViewUtils.isNestedScrollAllowed accepts
 * it and the base flag is set.
 */
package com.twitter.rooms.subsystem.api.utils

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import unnamed.ViewUtils

class BottomSheetScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
    override fun isNestedScrollingEnabled(): Boolean {
        // Short-circuit: the base flag is read only after the ViewUtils check passes.
        return ViewUtils.isNestedScrollAllowed(this) &&
            super.isNestedScrollingEnabled()
    }
}
