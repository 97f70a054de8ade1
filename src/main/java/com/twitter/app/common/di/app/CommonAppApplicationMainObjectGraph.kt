package com.twitter.app.common.di.app

import unnamed.GraphAnnotation

/** The main application-level object graph. */
@GraphAnnotation
interface CommonAppApplicationMainObjectGraph : CommonAppApplicationObjectGraph
