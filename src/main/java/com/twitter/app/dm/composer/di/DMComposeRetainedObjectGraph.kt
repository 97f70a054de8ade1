/*
 * Gives the DM compose screen the incoming intent's arguments, wrapped as BundleArgs.
 */
package com.twitter.app.dm.composer.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.BundleArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface DMComposeRetainedObjectGraph : RetainedObjectGraph {

    interface Module {
        fun provideArgsBundle(args: IntentArgs2): BundleArgs {
            return BundleArgs.wrapBundle(args.arguments)
        }
    }
}
