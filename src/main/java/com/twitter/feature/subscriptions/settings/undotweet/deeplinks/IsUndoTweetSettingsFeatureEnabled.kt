/*
 * Reports whether the undo-tweet settings screen is enabled by reading a boolean feature switch,
 * with false passed as the fallback value.
 */
package com.twitter.feature.subscriptions.settings.undotweet.deeplinks

import unnamed.FeatureSwitches

internal object IsUndoTweetSettingsFeatureEnabled : () -> Boolean {
    override fun invoke(): Boolean = FeatureSwitches.get().getBoolean("subscriptions_feature_1003", false)
}
