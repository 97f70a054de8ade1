/*
 * Extends the shared fragment-activity retained graph for the video editor; its nested scope
 * interface returns Graph.UNDEFINED by default.
 */
package com.twitter.videoeditor.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface VideoEditorActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph
{
    interface RetainedScope
	{
        fun getUndefinedScope(): Graph = Graph.UNDEFINED
	}
}
