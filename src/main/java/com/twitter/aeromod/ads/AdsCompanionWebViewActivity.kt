/*
 * Shows a web page in a screen built on the base web-view activity. At startup, onCreateContent
 * adds a layout with a close button to the toolbar, sets a fixed title, decodes the intent extras
 * into content args and loads their url. Both back hooks step back through the page history first
 * and fall through to the base behaviour only when no history is left. When a page finishes
 * loading, a non-empty page title replaces the toolbar title.
 */
package com.twitter.aeromod.ads

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.twitter.ads.AdsCompanionContentViewArgs
import unnamed.AdsCompanionIds
import unnamed.AdsCompanionLayouts
import unnamed.AdsCompanionStrings
import unnamed.ArgsDecoder
import unnamed.BaseWebViewActivity
import unnamed.Graph

class AdsCompanionWebViewActivity : BaseWebViewActivity() {

    /**
     * Returns true to report the press handled once the web view has stepped back a page.
     */
    override fun handleBack(): Boolean {
        return when {
            canGoBack() -> {
                goBack()
                true
            }
            else -> super.handleBack()
        }
    }

    override fun onPageLoaded(view: WebView, url: String) {
        // A page with a null or empty title leaves the current toolbar title, such as the fixed
        // one set at startup, in place.
        if (!view.title.isNullOrEmpty()) {
            toolbar.setTitle(view.title!!)
        }
    }

    override fun onBackNavigation() {
        if (canGoBack()) {
            goBack()
        } else {
            super.onBackNavigation()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?, options: Graph) {
        super.onCreateContent(savedInstanceState, options)

        val layout = layoutInflater.inflate(AdsCompanionLayouts.LAYOUT, null, false)
        toolbar.addView(layout)
        layout.findViewById<View>(AdsCompanionIds.CLOSE_BUTTON)
            .setOnClickListener { onCloseClicked(it) }
        toolbar.setTitle(AdsCompanionStrings.TITLE)

        // The !! throws if the extras cannot be decoded into content args, so the screen cannot
        // start without a url.
        val args = ArgsDecoder.decode(intent.extras, AdsCompanionContentViewArgs::class.java)!!
        loadUrl(args.url)
    }

    // 14 is the combined set of screen configuration flags, the title bar among them
    override fun configureGraph(savedInstanceState: Bundle?, builder: Graph.Builder): Graph.Builder =
            super.configureGraph(savedInstanceState, builder)
            .setFlags(14) as Graph.Builder

    /**
     * Finishes the screen at once, skipping any page history the back hooks would walk.
     */
    private fun onCloseClicked(view: View) {
        finish()
    }
}
