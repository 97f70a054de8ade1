package com.twitter.aeromod.ads

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.twitter.ads.AdsCompanionContentViewArgs
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.AdsCompanionIds
import unnamed.AdsCompanionLayouts
import unnamed.AdsCompanionStrings
import unnamed.ArgsDecoder
import unnamed.BaseWebViewActivity
import unnamed.Graph
import unnamed.StringUtils

class AdsCompanionWebViewActivity : BaseWebViewActivity() {

    /**
     * Back steps through the WebView's history first. Only when that history is empty does the
     * default handling run. Returning true marks the press handled.
     */
    override fun handleBackPressed(): Boolean {
        return when {
            canGoBackInWebView() -> {
                goBackInWebView()
                true
            }
            else -> super.handleBackPressed()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // A page with an empty title leaves the current toolbar title in place.
        if (StringUtils.isNotEmpty(view.title)) {
            titleToolbar.setTitle(view.title!!)
        }
    }

    /**
     * Up behaves like back: it pages back in the WebView before leaving the screen.
     */
    override fun handleNavigateUp() {
        if (canGoBackInWebView()) {
            goBackInWebView()
        } else {
            super.handleNavigateUp()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?, options: Graph) {
        super.onCreateContent(savedInstanceState, options)

        // Inflated with no parent because the toolbar adopts it as its custom view.
        val layout = layoutInflater.inflate(AdsCompanionLayouts.LAYOUT, null, false)
        toolbarHost?.toolbar?.setCustomView(layout)
        layout.findViewById<View>(AdsCompanionIds.CLOSE_BUTTON)
            .setOnClickListener { onCloseClicked(it) }
        titleToolbar.setTitle(AdsCompanionStrings.TITLE)

        val graph: RetainedObjectGraph = getRetainedObjectGraph()
        val args = ArgsDecoder.decode(graph, AdsCompanionContentViewArgs::class.java)
        loadUrl(args.url)
    }

    // 14 is the combined set of screen configuration flags, the title bar among them
    override fun onConfigure(savedInstanceState: Bundle?, builder: Graph.Builder): Graph.Builder =
            super.onConfigure(savedInstanceState, builder)
            .setFlags(14) as Graph.Builder

    private fun onCloseClicked(view: View) {
        finish()
    }
}
