/*
 * Empty annotated retained graph type over ProfileActivityRetainedObjectGraph, declaring no
 * members.
 */
package com.twitter.app.di;

import com.twitter.app.profiles.di.retained.ProfileActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileActivityRetainedObjectGraphImpl extends ProfileActivityRetainedObjectGraph {
}
