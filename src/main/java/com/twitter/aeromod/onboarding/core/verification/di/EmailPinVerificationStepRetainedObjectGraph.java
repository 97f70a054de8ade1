/*
 * Empty graph-annotated interface; it only inherits the retained object graph's members.
 */
package com.twitter.aeromod.onboarding.core.verification.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface EmailPinVerificationStepRetainedObjectGraph extends RetainedObjectGraph {
}
