/*
 * Retained object graph for the timeline dialog fragment, with no members of its own.
 */
package com.twitter.app.dialog.timeline.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TimelineDialogFragmentRetainedObjectGraph extends RetainedObjectGraph {
}
