/*
 * Empty graph-annotated interface; it only inherits the view object graph's members.
 */
package com.twitter.aeromod.onboarding.core.verification.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface EmailPinVerificationStepViewObjectGraph extends ViewObjectGraph {
}
