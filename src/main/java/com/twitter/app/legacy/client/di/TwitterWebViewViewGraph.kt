package com.twitter.app.legacy.client.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

/**
 * A [ViewObjectGraph] for a webview activity.
 */
@GraphAnnotation
interface TwitterWebViewViewGraph : TwitterFragmentActivityViewObjectGraph {
}
