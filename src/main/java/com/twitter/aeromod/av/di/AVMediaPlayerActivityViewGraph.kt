/*
 * Annotated view graph for the media player activity, adding no members of its own.
 */
package com.twitter.aeromod.av.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AVMediaPlayerActivityViewGraph : TwitterFragmentActivityViewObjectGraph
