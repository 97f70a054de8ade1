/*
 * Common retained-graph parent for these settings graphs; it adds nothing to
 * TwitterFragmentActivityRetainedObjectGraph.
 */
package com.twitter.app.settings.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BaseSettingsFragmentActivityRetainedGraph : TwitterFragmentActivityRetainedObjectGraph
