/*
 * Empty annotated view graph type over ProfileActivityViewObjectGraph, with no members of its own.
 */
package com.twitter.app.di;

import com.twitter.app.profiles.di.view.ProfileActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileActivityViewObjectGraphImpl extends ProfileActivityViewObjectGraph {
}
