/*
 * Declares an annotated retained graph on the fragment-activity retained base that adds one
 * accessor for a profile image cache, plus a nested empty annotated view graph.
 */
package com.twitter.aeromod.di;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.ProfileImageCache;

@GraphAnnotation
public interface EditProfileRetainedGraph extends TwitterFragmentActivityRetainedObjectGraph {
  ProfileImageCache getProfileImageCache();

  @GraphAnnotation
  interface EditProfileViewGraph extends TwitterFragmentActivityViewObjectGraph {
  }
}
