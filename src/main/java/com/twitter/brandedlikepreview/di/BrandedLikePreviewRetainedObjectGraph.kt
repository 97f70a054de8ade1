/*
 * Declares the retained-scope dependency graph for the branded like preview screen. Its binding
 * declarations supply the screen's navigation arguments, decoded from the launching intent's
 * extras, and a user store built by the cached user repository for the current user and database
 * schema.
 */
package com.twitter.brandedlikepreview.di

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.brandedlikepreview.BrandedLikePreviewContentViewArgs
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier
import unnamed.BundleUtils
import unnamed.CachedUserRepository
import unnamed.GraphAnnotation
import unnamed.ReleaseCompletable
import unnamed.RetainedExtractionArguments
import unnamed.UserStore

@GraphAnnotation
interface BrandedLikePreviewRetainedObjectGraph : RetainedObjectGraph {
    interface BindingDeclarations {
        /**
         * The decoded value is force-unwrapped with !!, so absent or undecodable extras throw a
         * NullPointerException when the arguments are first requested.
         */
        fun providesArgs(retainedArguments: RetainedExtractionArguments): BrandedLikePreviewContentViewArgs =
            BundleUtils.fromBundle(
                retainedArguments.intent.extras,
                BrandedLikePreviewContentViewArgs::class.java
            )!! as BrandedLikePreviewContentViewArgs

        fun provideUserStore(
            context: Context,
            userIdentifier: UserIdentifier,
            schema: TwitterSchema,
            releaseCompletable: ReleaseCompletable
        ): UserStore = CachedUserRepository.create(context, userIdentifier, schema)
    }
}
