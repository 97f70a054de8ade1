package com.twitter.nft.detail.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.subsystem.api.args.NFTDetailContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface NFTDetailRetainedObjectGraph : RetainedObjectGraph {
    /**
     * Interface for creating bound components for the graph.
     */
    interface Bindings {

        /**
         * Provides [NFTDetailContentViewArgs] decoded from the extras of the retained arguments' intent.
         */
        fun getContentViewArgs(
            retainedArguments: IntentArgs
        ): NFTDetailContentViewArgs {
            // A null decode result throws here, so this graph cannot provide args when the intent
            // extras lack decodable content view args.
            return ArgsDecoder.decode(
                retainedArguments.intent.extras,
                NFTDetailContentViewArgs::class.java
            )!! as NFTDetailContentViewArgs
        }
    }
}
