package com.twitter.aeromod.onboarding.core.username.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the edit-profile username setting.
 */
@GraphAnnotation
public interface EditProfileUsernameSettingRetainedObjectGraph extends RetainedObjectGraph { }
