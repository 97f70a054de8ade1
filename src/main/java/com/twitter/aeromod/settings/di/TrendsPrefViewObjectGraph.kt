package com.twitter.aeromod.settings.di

import com.twitter.aeromod.explore.settings.di.view.ExploreSettingsViewObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

/** The trends settings screen's view graph: the explore settings' one, as its fragment is theirs. */
@GraphAnnotation
interface TrendsPrefViewObjectGraph : ViewObjectGraph, ExploreSettingsViewObjectGraph
