package com.twitter.app.common.di.user

import com.twitter.util.di.user.ScytheAppUserObjectGraph
import unnamed.GraphAnnotation

/** The base user-level object graph. */
@GraphAnnotation
interface CommonAppUserObjectGraph : ScytheAppUserObjectGraph
