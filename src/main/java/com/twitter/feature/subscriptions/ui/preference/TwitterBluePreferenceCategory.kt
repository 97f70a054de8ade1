/*
 * A preference category that picks its header layout once, at construction, from a feature switch.
 */
package com.twitter.feature.subscriptions.ui.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.PreferenceCategory

import unnamed.FeatureSwitches
import unnamed.PreferenceLayouts

class TwitterBluePreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): PreferenceCategory(context, attrs, defStyleAttr) {
    init {
        // The switch is read only here, so later changes don't affect an existing instance.
        setLayoutResource(if (FeatureSwitches.get().isEnabled("subscriptions_twitter_blue_logo_enabled"))
            PreferenceLayouts.TWITTER_BLUE_LOGO
        else
            PreferenceLayouts.TWITTER_BLUE)
    }
}
