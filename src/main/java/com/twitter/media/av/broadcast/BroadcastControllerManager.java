/*
 * Keeps one BroadcastController per broadcast entity id. A controller is created on first request
 * from a user-scoped lookup keyed by the current UserManager key, and it is released when its
 * entity is removed. Both public methods synchronize on the manager, so lookups, creations and
 * removals on the shared map do not interleave.
 */
package com.twitter.media.av.broadcast;

import java.util.HashMap;
import java.util.Map;

import unnamed.BroadcastController;
import unnamed.MapChecks;
import unnamed.TopicsEntity;
import unnamed.UserManager;
import unnamed.UserScopedLookup;

public class BroadcastControllerManager {
    private final UserScopedLookup<BroadcastController> controllerProvider;
    private final UserManager keyProvider;
    private final Map<String, BroadcastController> controllers = new HashMap<String, BroadcastController>();

    BroadcastControllerManager(UserScopedLookup<BroadcastController> controllerProvider, UserManager keyProvider) {
        this.controllerProvider = controllerProvider;
        this.keyProvider = keyProvider;
    }

    private BroadcastController createController() {
        // The user key is read each time a controller is created, not when the manager is
        // constructed.
        return this.controllerProvider.get(this.keyProvider.getKey());
    }

    public synchronized BroadcastController getController(TopicsEntity broadcastMediaEntity) {
        return MapChecks.getOrCreate(controllers, broadcastMediaEntity.getId(), () -> BroadcastControllerManager.this.createController());
    }

    public synchronized void removeController(TopicsEntity broadcastMediaEntity) {
        BroadcastController controller = controllers.get(broadcastMediaEntity.getId());
        if (controller != null) {
            // The controller is released before it is dropped from the map; an id with no
            // controller still reaches remove, which then changes nothing.
            controller.release();
        }
        controllers.remove(broadcastMediaEntity.getId());
    }
}
