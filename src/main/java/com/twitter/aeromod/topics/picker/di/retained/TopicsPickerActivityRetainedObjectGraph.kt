/*
 * Activity-retained graph for the topics picker; it only inherits the simple dynamic chrome
 * retained graph.
 */
package com.twitter.aeromod.topics.picker.di.retained

import com.twitter.app.chrome.di.retained.SimpleDynamicChromeActivityRetainedObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface TopicsPickerActivityRetainedObjectGraph : SimpleDynamicChromeActivityRetainedObjectGraph
