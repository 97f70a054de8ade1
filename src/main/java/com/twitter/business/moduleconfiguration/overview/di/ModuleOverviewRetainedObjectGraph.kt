/*
 * Supplies the module overview's retained bindings; its one provider builds a UserStore from the
 * database schema and the metrics registry.
 */
package com.twitter.business.moduleconfiguration.overview.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.database.schema.TwitterSchema
import unnamed.GraphAnnotation
import unnamed.MetricsRegistry
import unnamed.UserStore

@GraphAnnotation
interface ModuleOverviewRetainedObjectGraph : RetainedObjectGraph {

  interface RetainedModule {
    fun provideMetricsStore(
      twitterSchema: TwitterSchema,
      metricsManager: MetricsRegistry
    ): UserStore {
      return UserStore(twitterSchema, metricsManager)
    }
  }
}
