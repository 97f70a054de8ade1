/*
 * An annotated graph interface extending ObjectGraphBase, whose nested Factory creates an instance
 * without any arguments.
 */
package com.twitter.util.di.app

import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase

@GraphAnnotation
interface ApplicationObjectGraph : ObjectGraphBase {
    @GraphAnnotation.Factory
    interface Factory {
        fun create(): ApplicationObjectGraph
    }
}
