/*
 * PlaylistError subtype that carries the content restrictions for a live playlist as a public
 * list.
 */
package com.twitter.media.av.model;

import java.util.List;

import unnamed.ContentRestriction;

public class LiveContentRestrictedError extends PlaylistError {
  public final List<ContentRestriction> restrictions;

  public LiveContentRestrictedError(List<ContentRestriction> restrictions) {
    this.restrictions = restrictions;
  }
}
