package com.twitter.app.profiles.edit.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

/**
 * Declares nothing beyond RetainedObjectGraph; all bindings are inherited.
 */
@GraphAnnotation interface EditPronounsRetainedObjectGraph : RetainedObjectGraph
