/*
 * Common view-graph parent for the settings view graphs, adding no members.
 */
package com.twitter.app.settings.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BaseSettingsFragmentActivityViewGraph : TwitterFragmentActivityViewObjectGraph
