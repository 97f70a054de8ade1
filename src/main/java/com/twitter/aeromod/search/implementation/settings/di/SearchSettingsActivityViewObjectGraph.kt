/*
 * Declares an annotated view graph for the search settings activity that adds nothing to the
 * inherited activity view graph.
 */
package com.twitter.aeromod.search.implementation.settings.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SearchSettingsActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph
