/*
 * Retained object graph for the user-recommendations fragment that inherits everything from
 * DynamicChromeFragmentRetainedObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface UserRecommendationsUrpFragmentRetainedObjectGraph : DynamicChromeFragmentRetainedObjectGraph
