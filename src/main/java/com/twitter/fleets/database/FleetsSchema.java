package com.twitter.fleets.database;

import unnamed.SchemaSession;

/**
 * The fleets database's schema (FleetsDatabase opens it; its generated implementation maps no
 * table yet).
 */
public interface FleetsSchema extends SchemaSession {
}
