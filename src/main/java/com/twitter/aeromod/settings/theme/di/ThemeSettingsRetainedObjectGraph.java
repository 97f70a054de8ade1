/*
 * An annotated retained object graph type that adds no members to its base interface.
 */
package com.twitter.aeromod.settings.theme.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ThemeSettingsRetainedObjectGraph extends RetainedObjectGraph { }
