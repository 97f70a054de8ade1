/*
 * Web-view activity that shows a Space's host analytics page. It reads the broadcast id from the
 * intent args and loads the page built from it. It puts custom content into the toolbar and sets
 * an inset navigation icon. It releases the scribe reporter when it is destroyed.
 */
package com.twitter.rooms.ui.hostanalytics

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.twitter.rooms.subsystem.api.args.RoomHostAnalyticsActivityArgs
import unnamed.BaseWebViewActivity
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.Graph
import unnamed.HostAnalyticsLayouts
import unnamed.ResourceProvider
import unnamed.RoomsScribeReporter
import unnamed.RoomsSubgraph

class RoomHostAnalyticsWebViewActivity : BaseWebViewActivity() {

    /**
     * Created lazily on first access; within this class only onDestroy reads it, so that call both
     * creates and releases it.
     */
    private val viewModel: RoomsScribeReporter by lazy { RoomsSubgraph.get().scribeReporter() }

    override fun onDestroy() {
        // Released before the base teardown runs.
        viewModel.release()
        super.onDestroy()
    }

    override fun onCreateContent(savedInstanceState: Bundle?, options: Graph) {
        super.onCreateContent(savedInstanceState, options)
        // When fromIntent yields null the let is skipped and finish() runs; the toolbar setup
        // below still executes either way.
        RoomHostAnalyticsActivityArgs.fromIntent(intent)?.let {
            loadUrl(formatAnalyticsUrl(it.broadcastId))
        } ?: finish()

        getToolbar()?.let {
            // With attachToRoot set to true, the inflated content is added as a child of the
            // toolbar itself.
            LayoutInflater.from(it.context).inflate(HostAnalyticsLayouts.TOOLBAR_CONTENT, it, true)
        }
        getToolbar()?.let {
            // Zero removes the extra start gap that the toolbar keeps after the navigation icon.
            it.contentInsetStartWithNavigation = 0
            // The same pixel inset applies to all four sides of the icon; a missing drawable
            // leaves the navigation icon null.
            it.navigationIcon = insetDrawable(
                ResourceProvider.forView(it).getDrawable(DrawableResources.ICON_RES_ID), it.resources.getDimensionPixelSize(
                    DimenResources.NAVIGATION_ICON_INSET
                )
            )
        }
    }

    companion object {
        /**
         * Inserts the broadcast id into the analytics page address as the single path segment.
         */
        private fun formatAnalyticsUrl(broadcastId: String): String {
            return String.format(
                "https://twitter.com/i/spaces/%s/analytics",
                broadcastId
            )
        }

        private fun insetDrawable(drawable: Drawable?, paddingPx: Int) =
            drawable?.let { InsetDrawable(it, paddingPx) }
    }

    /**
     * Display options are layered on top of whatever the base builder already configured.
     */
    override fun configureGraph(
        savedInstanceState: Bundle?,
        builder: Graph.Builder
    ): Graph.Builder {
        // 2 shows the home button
        return super.configureGraph(savedInstanceState, builder).setDisplayOptions(2) as Graph.Builder
    }
}
