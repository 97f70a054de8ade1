/*
 * Builds a lookup from remote resource classes to their handlers out of a set of registry entries,
 * each pairing one class with one handler. When two entries share a class, the one met later while
 * iterating the set replaces the earlier, so the winner depends on the set's iteration order.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Contains registered handlers, mapping types to handler
 * implementations.
 */
public class HandlerRegistry2 {
    private final Map<Class<? extends RemoteResource>, ResourceHandler<Object>> handlers;

    public HandlerRegistry2(@RecentlyNonNull Set<RegistryEntry> entries) {
        handlers = new HashMap<>();
        for (RegistryEntry entry : entries) {
            handlers.put(entry.getRemoteType(), entry.getHandler());
        }
    }


    public static class RegistryEntry {
        private final Class<? extends RemoteResource> remoteType;
        private final ResourceHandler<Object> handler;

        /**
         * The type parameter limits the class to RemoteResource subtypes before it is stored under
         * the wildcard field type.
         */
        public <RemoteT extends RemoteResource> RegistryEntry(@RecentlyNonNull Class<RemoteT> alwaysBridge1, @RecentlyNonNull ResourceHandler<Object> handler) {
            this.remoteType = alwaysBridge1;
            this.handler = handler;
        }

        final ResourceHandler<Object> getHandler() {
            return handler;
        }

        final Class<? extends RemoteResource> getRemoteType() {
            return remoteType;
        }
    }
}
