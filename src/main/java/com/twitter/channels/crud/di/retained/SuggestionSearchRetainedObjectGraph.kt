/*
 * Retained graph for suggestion search; its defaults provide a per-user UserPreferences under a
 * fixed name.
 */
package com.twitter.channels.crud.di.retained

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation
import unnamed.UserPreferences

@GraphAnnotation
interface SuggestionSearchRetainedObjectGraph : RetainedObjectGraph {
    /**
     * Default bindings for this graph.
     */
    interface SuggestionSearchRetainedDefaults {
        /**
         * Passes applicationContext so the retained preferences object does not keep the given
         * context, such as an Activity, alive.
         */
        fun createSearchRetainedObject(
            context: Context,
            userIdentifier: UserIdentifier
        ) = UserPreferences(context.applicationContext, userIdentifier, "list_user_recomendations")
    }
}
