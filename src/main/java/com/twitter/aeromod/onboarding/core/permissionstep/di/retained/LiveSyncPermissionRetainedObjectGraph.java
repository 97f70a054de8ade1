/*
 * Declares a GraphAnnotation-marked retained object graph. Its nested Builder subgraph exposes one
 * RetainedObject through retainedBuilder.
 */
package com.twitter.aeromod.onboarding.core.permissionstep.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.ObjectSubgraph;
import unnamed.RetainedObject;

/**
 * Retained object graph for LiveSyncPermission.
 */
@GraphAnnotation
public interface LiveSyncPermissionRetainedObjectGraph extends RetainedObjectGraph {

    /**
     * Builder is a subgraph, so its accessor is reached from the subgraph rather than from the
     * retained graph itself.
     */
    interface Builder extends ObjectSubgraph {
        RetainedObject retainedBuilder();
    }
}
