package com.twitter.aeromod.onboarding.core.topicselector.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the selection cart dialog.
 */
@GraphAnnotation
public interface SelectionCartDialogRetainedObjectGraph extends RetainedObjectGraph { }
