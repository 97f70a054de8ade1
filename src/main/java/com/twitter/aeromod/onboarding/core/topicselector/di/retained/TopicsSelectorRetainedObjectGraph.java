/*
 * Declares the topics selector's retained object graph. Its nested Builder subgraph gives access
 * to a TopicsSelector, reached through that subgraph rather than the graph itself.
 */
package com.twitter.aeromod.onboarding.core.topicselector.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.onboarding.ocf.topicselector.TopicsSelector;

import unnamed.GraphAnnotation;
import unnamed.ObjectSubgraph;

/**
 * Retained object graph for the topics selector.
 */
@GraphAnnotation
public interface TopicsSelectorRetainedObjectGraph extends RetainedObjectGraph {

    interface Builder extends ObjectSubgraph {
        TopicsSelector getTopicsSelector();
    }
}
