/*
 * View-scoped graph that adds no bindings beyond the inherited fragment activity view graph.
 */
package com.twitter.app.dm.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DMAvatarFullViewViewGraph : TwitterFragmentActivityViewObjectGraph
