/*
 * Annotated retained graph extending RetainedObjectGraph that adds no members.
 */
package com.twitter.aeromod.onboarding.core.interestpicker.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface InterestPickerRetainedObjectGraph extends RetainedObjectGraph {}
