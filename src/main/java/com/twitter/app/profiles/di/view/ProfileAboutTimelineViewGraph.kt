/*
 * Declares a profile timeline view graph that adds nothing to its base graph.
 */
package com.twitter.app.profiles.di.view

import unnamed.GraphAnnotation

@GraphAnnotation interface ProfileAboutTimelineViewGraph : BaseProfileTimelineViewGraph
