/*
 * Declares the view-scoped graph for the communities bottom sheet, adding no members.
 */
package com.twitter.communities.bottomsheet.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesBottomFragmentSheetViewObjectGraph : ViewObjectGraph
