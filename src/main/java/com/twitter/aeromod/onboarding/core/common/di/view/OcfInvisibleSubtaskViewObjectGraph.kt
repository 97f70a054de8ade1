/*
 * Declares an empty view-scope object graph for the OcfInvisibleSubtask screen.
 */
package com.twitter.aeromod.onboarding.core.common.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface OcfInvisibleSubtaskViewObjectGraph : ViewObjectGraph
