/*
 * Declares the avatar NUX creation retained graph, adding no members to RetainedObjectGraph.
 */
package com.twitter.nft.nux.creation.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface NFTAvatarNuxCreationRetainedObjectGraph : RetainedObjectGraph
