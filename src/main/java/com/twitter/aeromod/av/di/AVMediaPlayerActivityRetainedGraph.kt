/*
 * Declares the retained graph for the media player activity, whose defaults supply player args
 * decoded from the retained intent extras and a default Graph built with PlayerModule.DEFAULT
 * options.
 */
package com.twitter.aeromod.av.di

import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs
import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.ArgsDecoder
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.PlayerModule

@GraphAnnotation
interface AVMediaPlayerActivityRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {
    interface RetainedDefaults {
        /**
         * The !! makes missing or undecodable extras throw instead of returning null.
         */
        fun getPlayerArgs(retainedArguments: IntentArgs): TwitterMediaPlayerArgs =
            ArgsDecoder.decodeOrNull(retainedArguments.extras, TwitterMediaPlayerArgs::class.java)!!
                as TwitterMediaPlayerArgs

        fun defaultOptions(): Graph =
            Graph.Builder().withOptions(PlayerModule.DEFAULT).build()
    }

}
