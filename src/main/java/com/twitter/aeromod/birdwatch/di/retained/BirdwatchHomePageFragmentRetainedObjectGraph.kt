/*
 * Adds no members of its own; everything it exposes is inherited from
 * DynamicChromeFragmentRetainedObjectGraph.
 */
package com.twitter.aeromod.birdwatch.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BirdwatchHomePageFragmentRetainedObjectGraph : DynamicChromeFragmentRetainedObjectGraph
