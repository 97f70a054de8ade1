/*
 * Reads the NFT collection screen's arguments back from the launching intent's extras so the
 * retained graph can supply them to objects such as NFTCollectionViewModel.
 */
package com.twitter.nft.gallery.activities.collections.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.subsystem.api.args.NFTCollectionActivityContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface NFTCollectionRetainedObjectGraph : RetainedObjectGraph {

    interface CollectionRetainedArgsGraph {

        fun provideArgs(retainedArguments: IntentArgs2): NFTCollectionActivityContentViewArgs {
            val args = BundleUtils.readArgs(
                retainedArguments.intent.extras,
                NFTCollectionActivityContentViewArgs::class.java
            )
            // If readArgs returns null, this throws a NullPointerException instead of handing the
            // graph a null.
            return args!!
        }
    }
}
