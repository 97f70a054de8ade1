/*
 * Declares the view graph for the DM requests screen; it adds no bindings of its own.
 */
package com.twitter.app.dm.inbox.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DMRequestsViewObjectGraph : TwitterFragmentActivityViewObjectGraph
