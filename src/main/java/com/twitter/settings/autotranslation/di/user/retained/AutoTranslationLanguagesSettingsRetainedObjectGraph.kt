/*
 * Describes the retained dependency graph for the auto-translation languages page. Its module
 * builds the page's scope configuration.
 */
package com.twitter.settings.autotranslation.di.user.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

/**
 * Retained object graph for the Auto-translation settings page.
 */

@GraphAnnotation
interface AutoTranslationLanguagesSettingsRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface RetainedModule {
        /**
         * Builds a new Graph on each call, with the toolbar turned on and access limited to
         * logged-in users.
         */
        fun provideAutoTranslationScopeConfig(): Graph =
            Graph.Builder()
                .setContentLayout(0)
                .setToolbarEnabled(true)
                .setDisplayOptions(12)
                .setLoggedInOnly(true)
                .build()
    }
}
