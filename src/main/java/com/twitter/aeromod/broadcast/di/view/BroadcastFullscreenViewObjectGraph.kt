/*
 * Declares the fullscreen broadcast view graph, adding nothing to its parent.
 */
package com.twitter.aeromod.broadcast.di.view

import com.twitter.aeromod.av.di.AVMediaPlayerActivityViewGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BroadcastFullscreenViewObjectGraph : AVMediaPlayerActivityViewGraph
