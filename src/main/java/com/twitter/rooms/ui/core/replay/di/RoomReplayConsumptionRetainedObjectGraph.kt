/*
 * Declares an annotated marker interface that extends RetainedObjectGraph and adds no members.
 */
package com.twitter.rooms.ui.core.replay.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface RoomReplayConsumptionRetainedObjectGraph : RetainedObjectGraph
