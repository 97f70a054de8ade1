/*
 * Supplies the retained-scope UserRepository for the audio space screen, built by
 * CachedUserRepository.createWithQueue from the app context, user identifier, database schema and
 * a completable action.
 */
package com.twitter.rooms.ui.audiospace.di

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier
import unnamed.CachedUserRepository
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.UserRepository

@GraphAnnotation
interface RoomAudioSpaceRetainedObjectGraph : RetainedObjectGraph {

    interface RoomAudioSpaceRetainedBindings {
        /**
         * The arguments are handed on unchanged and in the same order.
         */
        fun createNewAuthorCache(
            appContext: Context,
            userIdentifier: UserIdentifier,
            schema: TwitterSchema,
            releaseCompletable: CompletableAction
        ): UserRepository {
            return CachedUserRepository.createWithQueue(appContext, userIdentifier, schema, releaseCompletable)
        }
    }
}
