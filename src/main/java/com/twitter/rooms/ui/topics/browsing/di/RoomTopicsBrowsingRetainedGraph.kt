package com.twitter.rooms.ui.topics.browsing.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

/** Retained-level object graph for the Room Topics Browsing feature. */
@GraphAnnotation
interface RoomTopicsBrowsingRetainedGraph : RetainedObjectGraph
