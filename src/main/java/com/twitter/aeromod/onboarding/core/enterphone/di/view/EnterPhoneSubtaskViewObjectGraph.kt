/*
 * Declares an annotated view object graph interface with no members beyond ViewObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.enterphone.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface EnterPhoneSubtaskViewObjectGraph : ViewObjectGraph
