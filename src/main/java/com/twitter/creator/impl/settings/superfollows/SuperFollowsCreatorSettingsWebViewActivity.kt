/*
 * Hosts the Super Follows creator settings web page in a web view activity with a titled toolbar.
 * Page loads drive two reactions. A monetization settings URL closes the activity. For users
 * flagged shouldNotOpenInApp, either of two fixed links sets shouldReload, and the page then
 * reloads on the next onResume. Navigation to disallowed hosts is redirected to the
 * StripeContentViewArgs screen for users without that flag, and back presses walk the web history
 * first.
 */
package com.twitter.creator.impl.settings.superfollows

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.twitter.aeromod.webview.WebViewActivity
import com.twitter.creator.impl.stripe.StripeContentViewArgs
import unnamed.ActivityArgsIntentFactory
import unnamed.UserSessions
import unnamed.Graph
import unnamed.StringResources2
import unnamed.ToolbarHost
import unnamed.UriUtils
import unnamed.WebViewLayouts

/**
 * Activity containing the Super Follows creator settings web view
 */
class SuperFollowsCreatorSettingsWebViewActivity : WebViewActivity() {
    /**
     * Set in onPageLoaded and cleared in onResume, so each trigger causes at most one reload.
     */
    private var shouldReload = false

    override fun onCreateContent(savedState: Bundle?, graph: Graph) {
        super.onCreateContent(savedState, graph)

        toolbar.title = (getString(StringResources2.super_follows_settings_title))
    }

    fun getTransitionType(navComponent: ToolbarHost): Int = 1

    override fun createWebViewClient(): WebViewClient? = UrlOverrideClient()

    override fun onPageLoaded(
        webView: WebView,
        url: String,
    ) {
        // The match ignores case, so a URL such as ".../Settings/Monetization" also finishes the
        // activity.
        if (url
                .lowercase()
                .contains("settings/monetization")
        ) {
            finish()
        }

        // The flag must be exactly true; null counts the same as false here.
        if (UserSessions.get().current.user.shouldNotOpenInApp == true &&
            (
                url.contains("https://t.co/jPqvg6tFrDJG") ||
                    url.contains("https://t.co/RL2NN3bEVkes")
            )
        ) {
            shouldReload = true
        }
    }

    /**
     * Back steps through the web view history first. The activity's own back handling runs only
     * once there is no page left to go back to.
     */
    override fun handleBack(): Boolean =
        if (canGoBack()) {
            goBack()
            true
        } else {
            super.handleBack()
        }

    inner class UrlOverrideClient : BaseWebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Only users whose flag is false or null get the host check; flagged users always fall
            // through to the base client.
            if (UserSessions.get().current.user.shouldNotOpenInApp != true) {
                val uri = request?.url?.authority

                if (!UriUtils.isAllowedAuthority(uri)) {
                    // hosts that fail the check open the Stripe content view instead
                    startActivity(ActivityArgsIntentFactory.get().createIntent(this@SuperFollowsCreatorSettingsWebViewActivity, StripeContentViewArgs))

                    return true
                }
            }

            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    override fun onResume() {
        super.onResume()

        // Reloading here catches the page when the user returns to the activity, for example after
        // leaving it through one of the watched links.
        if (shouldReload) {
            findViewById<WebView>(WebViewLayouts.webView).reload()
            shouldReload = false
        }
    }

    companion object
}
