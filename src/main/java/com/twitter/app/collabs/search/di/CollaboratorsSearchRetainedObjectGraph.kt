/*
 * Supplies the retained dependencies for collaborator search: a MemoryCache from String keys to
 * lists of Tweet3, and a SearchSession for the current user.
 */
package com.twitter.app.collabs.search.di

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation
import unnamed.MemoryCache
import unnamed.SearchSession
import unnamed.Tweet3

@GraphAnnotation
interface CollaboratorsSearchRetainedObjectGraph : RetainedObjectGraph {

    public interface CollaboratorsSearchModule {
        public fun provideSearchCache(): MemoryCache<String, List<Tweet3>> {
            return MemoryCache(30);
        }

        /**
         * Each call builds a new session from the injected context and user, always tagged with
         * the fixed string "compose".
         */
        public fun provideCollaboratorSearchSession(
            context: Context,
            userIdentifier: UserIdentifier
        ): SearchSession {
            return SearchSession(context, userIdentifier, "compose");
        }
    }

}
