/*
 * Joins the common main and legacy-features user graphs into one interface, generated under the
 * name TwUserOG.
 */
package com.twitter.app.di.user;

import com.twitter.app.common.di.user.CommonAppUserMainObjectGraph;
import com.twitter.app.common.di.user.LegacyFeaturesUserObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation(generatedName = "TwUserOG")
public interface TwitterUserObjectGraph extends CommonAppUserMainObjectGraph, LegacyFeaturesUserObjectGraph {
}
