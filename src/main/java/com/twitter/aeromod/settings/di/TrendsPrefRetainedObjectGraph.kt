package com.twitter.aeromod.settings.di

import com.twitter.aeromod.explore.settings.di.retained.ExploreSettingsRetainedObjectGraph
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

/** The trends settings screen's retained graph: the explore settings' one, as its fragment is theirs. */
@GraphAnnotation
interface TrendsPrefRetainedObjectGraph : RetainedObjectGraph, ExploreSettingsRetainedObjectGraph
