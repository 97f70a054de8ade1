/*
 * Declares the annotated view-level object graph, which adds nothing beyond ViewObjectGraph.
 */
package com.twitter.trustedfriends.feature.implementation.members.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TrustedFriendsMembersViewGraph : ViewObjectGraph
