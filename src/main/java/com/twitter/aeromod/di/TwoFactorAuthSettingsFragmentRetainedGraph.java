/*
 * Declares an annotated retained graph on the common retained base with a nested annotated view
 * graph on the common view base; both are empty.
 */
package com.twitter.aeromod.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwoFactorAuthSettingsFragmentRetainedGraph extends RetainedObjectGraph {

  @GraphAnnotation
  interface TwoFactorAuthSettingsFragmentViewGraph extends ViewObjectGraph {
  }
}
