/*
 * Shows a web page only to logged-out users and turns a confirmed single tap on it into a launch
 * of the "welcome" flow. After the parent setup, a touch listener sends every web view event to a
 * lazily built gesture detector, and the detector's tap callback starts that flow.
 */
package com.twitter.notifications.loggedout

import android.os.Bundle
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.GestureDetectorCompat
import com.twitter.aeromod.webview.WebViewActivity
import com.twitter.util.user.UserIdentifier
import unnamed.FlowRequest
import unnamed.Graph
import unnamed.ShareIntentFactory
import unnamed.WebViewLayouts

/**
 * Web view shown to logged-out users from a notification; a tap starts the welcome flow.
 */
class LoggedOutNotificationLandingWebViewActivity : WebViewActivity() {

    /**
     * Created on first use, which is the first touch event the listener forwards.
     */
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true marks a tap's up event as handled, so the listener consumes it and
            // the WebView does not receive it.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            // Fires only after the double-tap timeout passes without a second tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                startActivity(ShareIntentFactory.ShareIntentBuilder(this@LoggedOutNotificationLandingWebViewActivity)
                        .setSession(FlowRequest.Builder()
                                .setFlowName("welcome")
                                .setSource("deeplink")
                                .build())
                        .build()
                        .createIntent()
                )
                return true
            }
        })
    }

    private fun attachTouchListener() {
        findViewById<WebView>(WebViewLayouts.webView).setOnTouchListener(View.OnTouchListener {
            view: View, motionEvent: MotionEvent ->
                handleTouch(view, motionEvent)
        })
    }

    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    override fun onCreateContent(instantiationState: Bundle?, options: Graph) {
        // Only logged-out users may see this screen
        if (!UserIdentifier.getCurrent().isLoggedOutUser()) {
            // Returning before super skips both the content setup and attaching the touch
            // listener.
            finish()
            return
        }
        super.onCreateContent(instantiationState, options)
        attachTouchListener()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without adding any items to the menu.
        return true
    }

}
