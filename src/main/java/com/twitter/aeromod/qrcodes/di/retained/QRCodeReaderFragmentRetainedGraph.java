/*
 * Declares an empty retained object graph interface and a nested, empty view object graph, both
 * marked with GraphAnnotation.
 */
package com.twitter.aeromod.qrcodes.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface QRCodeReaderFragmentRetainedGraph extends RetainedObjectGraph {
    @GraphAnnotation
    interface QRCodeReaderFragmentViewGraph extends ViewObjectGraph {
    }
}
