package com.twitter.app.common.di.user

import unnamed.GraphAnnotation

/** The main user-level object graph. */
@GraphAnnotation
interface CommonAppUserMainObjectGraph : CommonAppUserObjectGraph
