/*
 * Declares the landing screen's dynamic chrome view graph, adding nothing to the inherited
 * fragment view graph.
 */
package com.twitter.aeromod.unifiedlanding.implementation.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface UnifiedLandingDynamicChromeViewObjectGraph : DynamicChromeFragmentViewObjectGraph
