/*
 * Fragment view graph for the topics picker, declaring nothing beyond the dynamic chrome fragment
 * view graph.
 */
package com.twitter.aeromod.topics.picker.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface TopicsPickerFragmentViewObjectGraph : DynamicChromeFragmentViewObjectGraph
