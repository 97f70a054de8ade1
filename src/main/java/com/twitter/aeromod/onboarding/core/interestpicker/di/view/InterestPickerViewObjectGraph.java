/*
 * Annotated view graph extending ViewObjectGraph that adds no members.
 */
package com.twitter.aeromod.onboarding.core.interestpicker.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface InterestPickerViewObjectGraph extends ViewObjectGraph {}
