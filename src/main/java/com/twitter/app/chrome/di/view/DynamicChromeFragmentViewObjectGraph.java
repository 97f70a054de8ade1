/*
 * Declares the view-scope graph for the dynamic chrome fragment, adding a ChromeView accessor to
 * ViewObjectGraph.
 */
package com.twitter.app.chrome.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.ChromeView;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DynamicChromeFragmentViewObjectGraph extends ViewObjectGraph {

    ChromeView getChromeView();
}
