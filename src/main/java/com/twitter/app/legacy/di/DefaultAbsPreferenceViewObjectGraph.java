package com.twitter.app.legacy.di;

import unnamed.GraphAnnotation;

/**
 * Default view object graph for preference activities.
 */
@GraphAnnotation
public interface DefaultAbsPreferenceViewObjectGraph extends AbsPreferenceViewObjectGraph {

}
