/*
 * Declares the detail bottom sheet's retained graph, which adds no bindings beyond
 * RetainedObjectGraph.
 */
package com.twitter.nft.detail.bottomsheet.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface NFTDetailFragmentSheetRetainedObjectGraph : RetainedObjectGraph
