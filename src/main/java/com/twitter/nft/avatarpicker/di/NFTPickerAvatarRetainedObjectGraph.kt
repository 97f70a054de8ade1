/*
 * Supplies the avatar picker's content view args to the retained graph, rebuilt from the extras of
 * the intent that started the screen.
 */
package com.twitter.nft.avatarpicker.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.nft.subsystem.api.args.NFTPickerAvatarContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface NFTPickerAvatarRetainedObjectGraph : RetainedObjectGraph {
    interface Bindings {
        /**
         * The !! makes a null result from fromBundle throw when this binding is provided.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs2): NFTPickerAvatarContentViewArgs =
            BundleUtils.fromBundle(retainedArguments.intent.extras, NFTPickerAvatarContentViewArgs::class.java)!!
    }
}
