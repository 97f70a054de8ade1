/*
 * An annotated graph interface that adds no members to UserObjectGraph and only narrows its type.
 */
package com.twitter.util.di.user

import unnamed.GraphAnnotation

@GraphAnnotation
interface ScytheAppUserObjectGraph : UserObjectGraph
