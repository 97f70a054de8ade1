/*
 * Retained object graph for the order details screen; its args provider turns the retained intent
 * extras into OrderDetailsArgs, the type the view model's constructor takes.
 */
package com.twitter.creator.impl.settings.details.order.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.creator.impl.settings.details.order.OrderDetailsArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface OrderDetailsRetainedObjectGraph : RetainedObjectGraph {
    interface ArgsProvider {

        // Reads the screen's args from the retained arguments, falling back to empty args.
        fun provideArgs(retainedArguments: IntentArgs2): OrderDetailsArgs {
            // This default carries a null item, so the view model's initial state then gets a null
            // item.
            val activityArgs = OrderDetailsArgs()
            return BundleUtils.readArgs(retainedArguments.extras, OrderDetailsArgs::class.java, activityArgs)
        }
    }
}
