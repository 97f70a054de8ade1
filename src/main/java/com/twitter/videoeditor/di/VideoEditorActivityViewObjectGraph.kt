/*
 * The video editor's view graph extends the shared fragment-activity view graph and adds no
 * members.
 */
package com.twitter.videoeditor.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface VideoEditorActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph
