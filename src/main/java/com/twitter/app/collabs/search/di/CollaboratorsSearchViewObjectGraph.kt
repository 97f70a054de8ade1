/*
 * Empty view-level graph for collaborator search that adds nothing to ViewObjectGraph.
 */
package com.twitter.app.collabs.search.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CollaboratorsSearchViewObjectGraph : ViewObjectGraph
