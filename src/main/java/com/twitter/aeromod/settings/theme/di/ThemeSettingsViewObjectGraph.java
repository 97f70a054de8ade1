/*
 * An annotated view object graph type that adds no members to its base interface.
 */
package com.twitter.aeromod.settings.theme.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ThemeSettingsViewObjectGraph extends ViewObjectGraph { }
