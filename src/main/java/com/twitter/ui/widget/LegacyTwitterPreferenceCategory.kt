/*
 * A platform preference category that replaces its row layout with a profile layout resource.
 */
package com.twitter.ui.widget

import android.content.Context
import android.preference.PreferenceCategory
import android.util.AttributeSet

import unnamed.ProfileLayoutIds

class LegacyTwitterPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceCategoryStyle
) : PreferenceCategory(context, attrs, defStyleAttr) {

    init {
        // Set in init, so every generated constructor overload applies it.
        layoutResource = ProfileLayoutIds.preferenceCategory
    }
}
