/*
 * Declares an annotated view graph for the search field activity that adds nothing to the
 * inherited activity view graph.
 */
package com.twitter.aeromod.search.implementation.field.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SearchFieldActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph
