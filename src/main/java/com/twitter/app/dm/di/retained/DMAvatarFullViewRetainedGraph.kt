/*
 * Retained-scope graph interface built on the fragment activity retained graph; its nested
 * providers expose the retained arguments as a BundleWrapper and build one fixed Graph
 * configuration.
 */
package com.twitter.app.dm.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.BundleWrapper
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.InjectionReportFlags
import unnamed.RetainedArguments

@GraphAnnotation
interface DMAvatarFullViewRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface RetainedProviders {
        /**
         * Rewraps the bundle in retained arguments so dependents can read the arguments through
         * the BundleWrapper type.
         */
        fun wrapRetainedArguments(retainedArguments: RetainedArguments): BundleWrapper =
            BundleWrapper.wrapBundle(retainedArguments.arguments)

        fun createConfig(): Graph = Graph.Builder()
            .setReportFlags(InjectionReportFlags.DEFAULT)
            .setEnabled(false)
            .setVisible(false)
            .setPriority(6)
            .build()
    }
}
