/*
 * Holds a cashtag's text and its start and end offsets, and builds a LinkEntity from them.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.LinkEntity;
import unnamed.AbstractBuilderProvider;

@JsonObject
public class JsonCashtagEntity extends AbstractBuilderProvider<LinkEntity> {

  @JsonField
  public int[] indices = { -1, -1 };

  @JsonField
  public String text;

  @Override
  public LinkEntity.Builder createBuilder() {
    // Needs at least two indices: index 0 is the start and index 1 is the end.
    return new LinkEntity.Builder()
      .setStart(indices[0])
      .setEnd(indices[1])
      .setText(text);
  }

}
