/*
 * Declares the Explore dynamic chrome retained graph; it inherits everything from the fragment
 * retained graph.
 */
package com.twitter.aeromod.explore.dynamicchrome.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ExploreDynamicChromeRetainedObjectGraph : DynamicChromeFragmentRetainedObjectGraph
