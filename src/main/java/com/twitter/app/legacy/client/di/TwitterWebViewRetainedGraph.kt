/*
 * Declares a retained graph for a web view screen, extending the fragment activity retained graph
 * with one nested binding that supplies the web view configuration.
 */
package com.twitter.app.legacy.client.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.WebViewConfig
import unnamed.WebViewMode

/**
 * A [RetainedObjectGraph] for an webview.
 */
@GraphAnnotation
interface TwitterWebViewRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {
    interface WebViewRetainedBindings {
        fun provideWebViewConfig(): WebViewConfig {
            // Each call runs a new builder: default mode, toolbar hidden, JavaScript enabled.
            val config =
                WebViewConfig.Builder()
                    .setMode(WebViewMode.DEFAULT)
                    .setShowToolbar(false)
                    .setJavaScriptEnabled(true)
                    .build()
            return config
        }
    }
}
