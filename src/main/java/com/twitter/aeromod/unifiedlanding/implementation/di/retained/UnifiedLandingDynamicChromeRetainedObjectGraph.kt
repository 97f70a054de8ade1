/*
 * Declares the unified landing screen's dynamic chrome retained graph, adding nothing to the
 * inherited fragment graph.
 */
package com.twitter.aeromod.unifiedlanding.implementation.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface UnifiedLandingDynamicChromeRetainedObjectGraph :
    DynamicChromeFragmentRetainedObjectGraph
