/*
 * A preference category whose header always uses the explore-features layout resource.
 */
package com.twitter.feature.subscriptions.ui.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.PreferenceCategory

import unnamed.PreferenceLayouts

class ExploreFeaturesPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): PreferenceCategory(context, attrs, defStyleAttr) {
    init {
        // Runs for every @JvmOverloads constructor, so XML inflation also gets this layout.
        setLayoutResource(PreferenceLayouts.EXPLORE_FEATURES)
    }
}
