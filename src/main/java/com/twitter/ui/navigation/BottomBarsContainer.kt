package com.twitter.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A "bottom bars" container. Contains all widgets that should be linked with the
 * [AppBarWithBottomBarScrollingViewBehavior].
 */
class BottomBarsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
