/*
 * Declares an annotated retained graph on the fragment-activity retained base, with a nested
 * annotated view graph on its view base; both add nothing.
 */
package com.twitter.aeromod.di;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface EditProfileAvatarRetainedGraph extends TwitterFragmentActivityRetainedObjectGraph {

  @GraphAnnotation
  interface EditProfileAvatarViewGraph extends TwitterFragmentActivityViewObjectGraph {
  }
}
