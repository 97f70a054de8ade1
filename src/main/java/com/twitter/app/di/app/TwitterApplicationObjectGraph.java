/*
 * Application-level graph over CommonAppApplicationObjectGraph, annotated with the generated name
 * TwApplOG. Its nested Builder extends the common builder and adds nothing.
 */
package com.twitter.app.di.app;

import com.twitter.app.common.di.app.CommonAppApplicationObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation(generatedName = "TwApplOG")
public interface TwitterApplicationObjectGraph extends CommonAppApplicationObjectGraph {

    @GraphAnnotation.Builder
    public interface Builder extends CommonAppApplicationObjectGraph.Builder {
    }
}
