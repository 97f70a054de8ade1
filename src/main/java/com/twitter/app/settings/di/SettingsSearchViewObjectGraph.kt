/*
 * An annotated view graph that adds nothing to ViewObjectGraph.
 */
package com.twitter.app.settings.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SettingsSearchViewObjectGraph : ViewObjectGraph
