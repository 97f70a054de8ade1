/*
 * Declares a retained object graph whose factory builds a UserStore from a schema and a metrics
 * manager through a default interface method.
 */
package com.twitter.business.settings.overview.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.database.schema.TwitterSchema
import unnamed.GraphAnnotation
import unnamed.MetricsManager
import unnamed.UserStore

@GraphAnnotation
interface ProfessionalSettingsRetainedObjectGraph : RetainedObjectGraph {

    interface Factory {
        fun create(
            twitterSchema: TwitterSchema,
            metricsManager: MetricsManager,
        ) = UserStore(twitterSchema, metricsManager)
    }
}
