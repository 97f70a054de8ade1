/*
 * Supplies the gallery and collection content-view args for the fragment's retained graph,
 * choosing where to read them from by which activity the retained intent targets. When the
 * intent's component class matches the expected activity, the args are decoded from the intent's
 * extras. Otherwise they come from the retained extras, with a newly constructed args object given
 * as the default.
 */
package com.twitter.nft.gallery.fragments.recents.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.gallery.activities.NFTGalleryActivity
import com.twitter.nft.gallery.activities.collections.NFTCollectionActivity
import com.twitter.nft.subsystem.api.args.NFTCollectionActivityContentViewArgs
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface NFTGalleryFragmentRetainedObjectGraph : RetainedObjectGraph {
    interface ArgsModule {
        fun provideGalleryContentViewArgs(
            retainedArguments: IntentArgs
        ): NFTGalleryContentViewArgs {
            val intent = retainedArguments.intent
            // Check to see what type of intent this content view is connected to, and extract
            // the args accordingly.
            if (intent.component?.className == NFTGalleryActivity::class.java.name) {
                // The !! turns a null decode result into a NullPointerException instead of falling
                // through to the default, so a launch of NFTGalleryActivity without decodable args
                // fails here.
                return ArgsDecoder.fromBundle(
                    intent.extras,
                    NFTGalleryContentViewArgs::class.java
                )!!
            }

            // Reached for any other component, including a null one, because a null className
            // never equals the activity name. The retained extras are read here, not the intent's.
            return ArgsDecoder.fromBundleOrDefault(
                retainedArguments.extras,
                NFTGalleryContentViewArgs::class.java,
                NFTGalleryContentViewArgs()
            )
        }

        /**
         * Same decision as provideGalleryContentViewArgs, keyed on NFTCollectionActivity and
         * producing collection args.
         */
        fun provideCollectionContentViewArgs(
            retainedArguments: IntentArgs
        ): NFTCollectionActivityContentViewArgs {
            val intent = retainedArguments.intent
            // Check to see what type of intent this content view is connected to, and extract
            // the args accordingly.
            if (intent.component?.className == NFTCollectionActivity::class.java.name) {
                // As above, a null decode result throws here rather than using a default.
                return ArgsDecoder.fromBundle(
                    intent.extras,
                    NFTCollectionActivityContentViewArgs::class.java
                )!!
            }

            return ArgsDecoder.fromBundleOrDefault(
                retainedArguments.extras,
                NFTCollectionActivityContentViewArgs::class.java,
                NFTCollectionActivityContentViewArgs()
            )
        }
    }
}
