/*
 * Declares a user object graph that adds nothing to CommonAppUserObjectGraph.
 */
package com.twitter.app.common.di.user;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface LegacyFeaturesUserObjectGraph extends CommonAppUserObjectGraph {
}
