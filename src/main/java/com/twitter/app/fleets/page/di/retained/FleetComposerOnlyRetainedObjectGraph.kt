/*
 * Adds the composer-only view arguments to the fleet thread retained graph, decoded from the
 * extras of the launching intent.
 */
package com.twitter.app.fleets.page.di.retained

import com.twitter.fleets.FleetComposerOnlyViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

/**
 * Retained objects of the fleet composer only graph
 */
@GraphAnnotation
interface FleetComposerOnlyRetainedObjectGraph : FleetThreadActivityRetainedObjectGraph {

    interface ComposerOnlyRetainedBindings {
        /**
         * The cast fails with an exception if decode returns null or an object of another type.
         */
        fun provideComposerOnlyViewArgs(retainedArguments: IntentArgs): FleetComposerOnlyViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                FleetComposerOnlyViewArgs::class.java
            ) as FleetComposerOnlyViewArgs
    }
}
