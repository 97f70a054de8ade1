package com.twitter.app.legacy.di;

import unnamed.GraphAnnotation;

/**
 * Default retained object graph for preference activities.
 */
@GraphAnnotation
public interface DefaultAbsPreferenceRetainedObjectGraph extends AbsPreferenceRetainedObjectGraph  {

}
