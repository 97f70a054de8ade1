/*
 * Public view object graph type for the narrowcast bottom sheet, extended by its implementation
 * graph.
 */
package com.twitter.narrowcast.feature.api

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface NarrowcastBottomSheetViewObjectGraph : ViewObjectGraph
