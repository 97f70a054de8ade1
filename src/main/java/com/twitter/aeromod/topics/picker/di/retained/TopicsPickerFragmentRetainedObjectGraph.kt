/*
 * Fragment-retained graph for the topics picker; it adds no members to the dynamic chrome fragment
 * graph.
 */
package com.twitter.aeromod.topics.picker.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface TopicsPickerFragmentRetainedObjectGraph : DynamicChromeFragmentRetainedObjectGraph
