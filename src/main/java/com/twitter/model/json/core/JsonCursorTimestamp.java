/*
 * Wraps a single long cursor and turns it into the CursorTimestamp model.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.CursorTimestamp;
import unnamed.NotificationUserModelBase;

/**
 * The FIELD_NAME policy keeps the Java field name, so the JSON key is "cursor".
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.FIELD_NAME)
public class JsonCursorTimestamp extends NotificationUserModelBase<CursorTimestamp> {

  @JsonField
  public long cursor;

  @Override
  public CursorTimestamp toModel() {
    return new CursorTimestamp(cursor);
  }

}
