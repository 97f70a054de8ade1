/*
 * Declares an annotated retained object graph interface that adds no members to
 * RetainedObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.enterphone.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface EnterPhoneSubtaskRetainedObjectGraph : RetainedObjectGraph
