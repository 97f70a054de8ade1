/*
 * Adds no members of its own; everything it exposes is inherited from
 * SimpleDynamicChromeActivityRetainedObjectGraph.
 */
package com.twitter.aeromod.birdwatch.di.retained

import com.twitter.app.chrome.di.retained.SimpleDynamicChromeActivityRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BirdwatchHomePageActivityRetainedObjectGraph : SimpleDynamicChromeActivityRetainedObjectGraph
