package com.twitter.app.authorizeapp.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.DialogLauncher;
import unnamed.ObjectGraph;

/**
 * View graph for the app authorization activity; its only addition is the dialog launcher.
 */
@ObjectGraph
public interface AppAuthorizationActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
    DialogLauncher getDialogLauncher();
}
