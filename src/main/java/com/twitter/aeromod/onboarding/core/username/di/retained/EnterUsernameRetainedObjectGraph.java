package com.twitter.aeromod.onboarding.core.username.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the enter-username step.
 */
@GraphAnnotation
public interface EnterUsernameRetainedObjectGraph extends RetainedObjectGraph { }
