/*
 * Exposes the back button controller, subtask environment and rich text helper for the show-code
 * screens; its builder adds nothing to the base builder.
 */
package com.twitter.aeromod.onboarding.core.showcode.di

import com.twitter.compose.di.ComposableObjectGraph

import unnamed.BackButtonController
import unnamed.GraphAnnotation
import unnamed.SubtaskEnvironment
import unnamed.TextViewBinder

@GraphAnnotation
interface ShowCodeComposableObjectGraph : ComposableObjectGraph {

    val displayModel: BackButtonController

    val environment: SubtaskEnvironment

    val richTextProcessorHelper: TextViewBinder

    @GraphAnnotation.Builder
    interface Builder : ComposableObjectGraph.Builder
}
