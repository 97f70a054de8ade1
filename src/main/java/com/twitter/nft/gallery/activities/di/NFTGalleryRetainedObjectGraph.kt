/*
 * Reads the NFT gallery screen's arguments back from the launching intent's extras so the retained
 * graph can supply them to objects such as NFTGalleryViewModel.
 */
package com.twitter.nft.gallery.activities.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface NFTGalleryRetainedObjectGraph : RetainedObjectGraph {

    interface GalleryRetainedArgsGraph {

        fun provideArgs(retainedArguments: IntentArgs): NFTGalleryContentViewArgs {
            // The !! throws if readArgs returns null, and the cast throws ClassCastException if
            // the value is another type.
            return BundleUtils.readArgs(
                retainedArguments.intent.extras,
                NFTGalleryContentViewArgs::class.java
            )!! as NFTGalleryContentViewArgs
        }
    }
}
