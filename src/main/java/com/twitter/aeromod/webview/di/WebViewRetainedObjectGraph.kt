package com.twitter.aeromod.webview.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.ConfigOption
import unnamed.Graph
import unnamed.GraphAnnotation

/**
 * A retained-scope dependency graph for the WebView screen.
 */
@GraphAnnotation
interface WebViewRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    /**
     * The default body lets any graph using this module get the config without overriding it; each
     * call builds a new level-6 pack with WEB_VIEW set but disabled.
     */
    interface WebViewModule {
        // Builds the configuration used by the WebView screen.
        fun provideConfig(): Graph =
            Graph.Builder()
                .setLevel(6)
                .setOption(ConfigOption.WEB_VIEW)
                .setEnabled(false)
                .build()
    }
}
