/*
 * An annotated graph interface for one user, built through a Builder that takes a UserIdentifier.
 */
package com.twitter.util.di.user

import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase

@GraphAnnotation
interface UserObjectGraph : ObjectGraphBase {
    @GraphAnnotation.Factory
    interface Builder {
        fun create(): UserObjectGraph

        /**
         * Returns a Builder, so this call can be chained before create.
         */
        fun withUser(userIdentifier: UserIdentifier): Builder
    }
}
