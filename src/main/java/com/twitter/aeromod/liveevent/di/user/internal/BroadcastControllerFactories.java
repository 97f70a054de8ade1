/*
 * Gets a BroadcastController in two steps: it asks the given factory for a user graph, then reads
 * the controller from that graph.
 */
package com.twitter.aeromod.liveevent.di.user.internal;

import unnamed.BroadcastController;
import unnamed.BroadcastUserSubgraph;

public abstract class BroadcastControllerFactories {

    static BroadcastController createBroadcastController(BroadcastUserSubgraph.Factory factory) {
        return factory.createUserGraph()
                .broadcastController();
    }
}
