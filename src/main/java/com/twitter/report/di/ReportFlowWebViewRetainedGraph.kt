/*
 * Declares the retained dependency graph for the report-flow web view, extending the web view
 * graph with defaults for the activity result key and view options.
 */
package com.twitter.report.di

import com.twitter.app.legacy.client.di.TwitterWebViewRetainedGraph
import unnamed.ActivityResultKey
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ViewOptions

@GraphAnnotation
interface ReportFlowWebViewRetainedGraph : TwitterWebViewRetainedGraph {
    interface Defaults {
        /**
         * Takes the result key from the intent held in the retained arguments.
         */
        fun provideActivityResultKey(retainedArguments: IntentArgs): ActivityResultKey =
            ActivityResultKey.fromIntent(retainedArguments.intent)

        /**
         * Copies the incoming options unchanged except for the flags value.
         */
        fun reportFlowWebViewArgs(superOptions: ViewOptions): ViewOptions =
            ViewOptions.Builder(superOptions)
                .setFlags(14)
                .build()
    }
}
