/*
 * Declares an annotated retained object graph for creator main with no members.
 */
package com.twitter.creator.impl.main.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface CreatorMainRetainedObjectGraph : RetainedObjectGraph
