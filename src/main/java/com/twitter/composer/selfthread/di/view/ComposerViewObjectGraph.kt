/*
 * Declares the composer's view-scoped graph, adding nothing to the activity view graph it extends.
 */
package com.twitter.composer.selfthread.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphObject

@GraphObject
interface ComposerViewObjectGraph : TwitterFragmentActivityViewObjectGraph
