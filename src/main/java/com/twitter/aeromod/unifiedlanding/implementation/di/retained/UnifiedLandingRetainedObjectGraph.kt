/*
 * Supplies the landing screen's retained objects: a fixed paging config, an endpoint built from
 * the service key, and scribe section prefixes and a referring namespace read from the retained
 * intent arguments.
 */
package com.twitter.aeromod.unifiedlanding.implementation.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.EventName
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs2
import unnamed.PageSection
import unnamed.ParamsRequest
import unnamed.ServiceKey
import unnamed.getReferringEventNamespace
import unnamed.getScribeRequestedPage

@GraphAnnotation
interface UnifiedLandingRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface RetainedModule {
        /**
         * Paging starts at index 0 and loads 12 items per page, with pagination turned on.
         */
        fun provideConfig(): Graph {
            return Graph.Builder()
                .setStartIndex(0)
                .setEnabled(true)
                .setPageSize(12)
                .setPaginationEnabled(true)
                .build()
        }

        fun provideEndpoint(endpointFactory: ServiceKey): ParamsRequest =
            endpointFactory.createEndpoint()

        // Falls back to the default landing page section when the intent names no page.
        fun provideEventSectionPrefix(retainedArgs: IntentArgs2): PageSection =
            PageSection.create(
                retainedArgs.intent.getScribeRequestedPage() ?: "unified_landing_page",
                ""
            )

        /**
         * Error events always use the fixed "ulp_error" section, whatever page the intent
         * requested.
         */
        fun provideErrorEventSectionPrefix(): PageSection =
            PageSection.create(
                "ulp_error",
                ""
            )

        /**
         * Reads the referring namespace from the same retained intent that supplies the main
         * section prefix.
         */
        fun provideRefEventNamespace(retainedArgs: IntentArgs2): EventName =
            retainedArgs.intent.getReferringEventNamespace()
    }
}
