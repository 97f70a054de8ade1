/*
 * Annotated view-object graph that adds a single accessor for a ProfileSheetContent instance on
 * top of ViewObjectGraph.
 */
package com.twitter.app.profiles.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.ProfileSheetContent;

@GraphAnnotation
public interface ProfileSheetViewObjectGraph extends ViewObjectGraph {
    ProfileSheetContent getSheetContent();
}
