/*
 * Declares the Explore dynamic chrome view graph with no members beyond its parent.
 */
package com.twitter.aeromod.explore.dynamicchrome.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ExploreDynamicChromeViewObjectGraph : DynamicChromeFragmentViewObjectGraph
