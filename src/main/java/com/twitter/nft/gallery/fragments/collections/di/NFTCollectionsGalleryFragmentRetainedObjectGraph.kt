/*
 * Declares a retained object graph whose module rebuilds the gallery view arguments from the
 * retained intent's extras.
 */
package com.twitter.nft.gallery.fragments.collections.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.extrasAs

@GraphAnnotation
interface NFTCollectionsGalleryFragmentRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedGraphModule {
        fun provideNftGalleryArgs(
            retainedArguments: IntentArgs
        ): NFTGalleryContentViewArgs {
            // If extrasAs yields null, the !! throws NullPointerException, so the intent must
            // carry these args.
            return retainedArguments.intent.extras
                .extrasAs(NFTGalleryContentViewArgs::class.java)!!
        }
    }
}
