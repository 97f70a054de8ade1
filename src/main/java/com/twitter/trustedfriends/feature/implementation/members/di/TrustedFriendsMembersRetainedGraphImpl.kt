/*
 * An annotated graph interface that extends TrustedFriendsMembersRetainedGraph and adds no
 * members.
 */
package com.twitter.trustedfriends.feature.implementation.members.di

import unnamed.GraphAnnotation

@GraphAnnotation
interface TrustedFriendsMembersRetainedGraphImpl : TrustedFriendsMembersRetainedGraph
