/*
 * Declares a retained object graph for the topic peek activity, whose nested bindings build the
 * activity's ActivityRetainedArgs from the launching intent carried by IntentArgs.
 */
package com.twitter.aeromod.topics.peek.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.ActivityRetainedArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface TopicPeekActivityRetainedObjectGraph : RetainedObjectGraph {
    interface ActivityRetainedBindings {

        fun retainedArgsFromIntent(args: IntentArgs): ActivityRetainedArgs {
            return ActivityRetainedArgs.Companion.fromIntent(args.intent)
        }
    }
}
