/*
 * Supplies retained-scope bindings for the sensitive media activity, decoding its content view
 * args from the retained intent's extras.
 */
package com.twitter.app.sensitivemedia

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface SensitiveMediaActivityRetainedObjectGraph : RetainedObjectGraph {

    interface BindingDeclarations {

        /**
         * A null result from the decoder makes the !! throw a NullPointerException.
         */
        fun getContentViewArgs(retainedArguments: IntentArgs): SensitiveMediaActivityContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                SensitiveMediaActivityContentViewArgs::class.java
            )!!
    }
}
