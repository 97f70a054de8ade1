/*
 * Declares an annotated view graph that adds no members to ViewObjectGraph.
 */
package com.twitter.aeromod.replyvoting.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ReplyDownvoteNuxSheetViewObjectGraph : ViewObjectGraph
