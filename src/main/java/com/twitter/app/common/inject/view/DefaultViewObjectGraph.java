/*
 * Declares the default view graph, adding nothing to ViewObjectGraph.
 */
package com.twitter.app.common.inject.view;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DefaultViewObjectGraph extends ViewObjectGraph {
}
