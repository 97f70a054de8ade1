/*
 * Marker interface that adds no members to SchemaSession.
 */
package com.twitter.database.lru.schema;

import unnamed.SchemaSession;

public interface LruSchema extends SchemaSession {
}
