/*
 * Holds stateless WebView helpers that Java sees as one class named WebViewUtils: dark-mode
 * settings, a user agent, opening URLs and classifying links.
 */
@file:JvmName("WebViewUtils")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

public fun applyForceDark(settings: WebSettings, res: Resources, applyWebkitDark: Boolean) {
    // Does nothing without the force-dark feature. Otherwise the mode follows DarkModeManager, and
    // a strategy is set only in dark mode when applyWebkitDark is false and the strategy feature
    // is supported.
    val isForceDarkEnabled = WebViewFeature.isFeatureSupported("FORCE_DARK")
    if (isForceDarkEnabled) {
        val isDarkMode = DarkModeManager.shouldUseDarkMode(res)
        WebSettingsCompat.setForceDark(settings, if (isDarkMode) 2 else 0)

        if (isDarkMode && !applyWebkitDark && WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettingsCompat.setForceDarkStrategy(settings, 1)
        }
    }
}

public fun getTwitterUserAgent(context: Context): String {
    val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
    // Appends a fixed app token, after a space, to the platform's default agent.
    return "$defaultUserAgent TwitterAndroid"
}

public fun openUrl(activity: Activity, url: String, dp: CardData?) {
    // Uses a custom tab only while the callback holder is bound; otherwise NudgeRouter opens the
    // URL.
    if (CustomTabsCallbackHolder.getInstance().isBound) {
        CustomTabsCallbackHolder.getInstance().openUrlInCustomTab(activity, url, dp)
    } else {
        NudgeRouter.getInstance().openUrl(activity, url)
    }
}

public fun isEnteringTwitterLink(sourceUri: String?, destinationUri: String?): Boolean {
    val sourceIsTwitter = sourceUri != null && UriUtils.isTwitterUri(Uri.parse(sourceUri))
    val targetIsTwitter = destinationUri != null && UriUtils.isTwitterUri(Uri.parse(destinationUri))
    // True only when the destination is recognized and the source is not. For example, a null
    // source with a matching destination gives true, while two matching URIs give false.
    return !sourceIsTwitter && targetIsTwitter
}
