package com.twitter.app.profiles.prompt.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

/**
 * Adds no bindings beyond TwitterFragmentActivityViewObjectGraph.
 */
@GraphAnnotation
interface TweetPromptViewObjectGraph : TwitterFragmentActivityViewObjectGraph
