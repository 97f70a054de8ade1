/*
 * Rebuilds the fullscreen broadcast content view arguments from the retained intent extras for
 * injection.
 */
package com.twitter.aeromod.broadcast.di.retained

import com.twitter.aeromod.av.di.AVMediaPlayerActivityRetainedGraph
import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface BroadcastFullscreenRetainedObjectGraph : AVMediaPlayerActivityRetainedGraph {

    interface FullscreenRetainedProviders {

        fun provideContentViewArgs(retainedArguments: IntentArgs): BroadcastFullscreenContentViewArgs {
            // The !! throws a NullPointerException if fromBundle returns null, so the extras must
            // hold these arguments.
            return BundleUtils.fromBundle(
                retainedArguments.extras,
                BroadcastFullscreenContentViewArgs::class.java
            )!!
        }
    }
}
