/*
 * Builds a JsonModelRegistry from a given registrar set, running each registrar at once and
 * ignoring initialize's once-only flag.
 */
package com.twitter.model.json.common;

import java.util.Set;

import unnamed.Provider3;

public final class JsonModelRegistryFactory implements Provider3<JsonModelRegistry> {

    public static JsonModelRegistry create(Set<JsonModelRegistry.Registrar> registrars) {
        return new JsonModelRegistry(registrars);
    }
}
