/*
 * Marker interface that adds no members to SchemaSession.
 */
package com.twitter.database.schema;

import unnamed.SchemaSession;

public interface DraftsSchema extends SchemaSession {
}
