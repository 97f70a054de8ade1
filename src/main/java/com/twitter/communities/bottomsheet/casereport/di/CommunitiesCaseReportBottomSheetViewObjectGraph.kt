/*
 * Declares the view-scoped graph for the case report sheet, adding no members.
 */
package com.twitter.communities.bottomsheet.casereport.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesCaseReportBottomSheetViewObjectGraph : ViewObjectGraph
