/*
 * Declares the view-scope dependency graph for the app authorization activity, adding a
 * DialogLauncher accessor to the fragment-activity view graph.
 */
package com.twitter.app.authorizeapp.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.DialogLauncher;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface AppAuthorizationActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
    DialogLauncher getDialogLauncher();
}
