package com.twitter.aeromod.webview.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

/**
 * A view-scope dependency graph for the WebView screen.
 */
@GraphAnnotation
interface WebViewViewObjectGraph : TwitterFragmentActivityViewObjectGraph
