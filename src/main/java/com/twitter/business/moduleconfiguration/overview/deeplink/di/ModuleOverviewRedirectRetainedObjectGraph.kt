/*
 * Declares the redirect screen's retained object graph, which adds no members of its own.
 */
package com.twitter.business.moduleconfiguration.overview.deeplink.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ModuleOverviewRedirectRetainedObjectGraph : RetainedObjectGraph
