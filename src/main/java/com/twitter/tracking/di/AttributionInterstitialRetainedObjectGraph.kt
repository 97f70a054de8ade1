package com.twitter.tracking.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

/**
 * A graph that holds objects for the lifecycle of the interstitial activity overall
 */
@GraphAnnotation
interface AttributionInterstitialRetainedObjectGraph : RetainedObjectGraph {

    /**
     * A graph that holds objects for the lifecycle of the interstitial's view
     */
    @GraphAnnotation
    interface AttributionInterstitialViewObjectGraph : ViewObjectGraph
}
