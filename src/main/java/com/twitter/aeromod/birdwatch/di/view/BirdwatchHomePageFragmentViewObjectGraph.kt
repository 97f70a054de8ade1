/*
 * Adds no members; everything it exposes comes from DynamicChromeFragmentViewObjectGraph.
 */
package com.twitter.aeromod.birdwatch.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BirdwatchHomePageFragmentViewObjectGraph : DynamicChromeFragmentViewObjectGraph
