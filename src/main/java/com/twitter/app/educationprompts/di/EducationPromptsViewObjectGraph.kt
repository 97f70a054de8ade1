/*
 * Provides the view layer of the education prompt: a content view created from the prompt's
 * content layout, and a binder that builds the safety education prompt view delegate through its
 * factory.
 */
package com.twitter.app.educationprompts.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ComponentBinding
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SafetyEducationPromptLayouts
import unnamed.SafetyEducationPromptViewDelegate
import unnamed.createViewDelegateBinder

/**
 * The view object graph layer for the education prompts
 */
@GraphAnnotation
interface EducationPromptsViewObjectGraph : ViewObjectGraph {

    interface ViewBindings {
        fun provideContentViewProvider(
            factory: DataInjector
        ): ItemHost {
            return factory.create(SafetyEducationPromptLayouts.contentView)
        }

        fun provideViewDelegateBinder(factory: SafetyEducationPromptViewDelegate.Factory): ComponentBinding<*, *> {
            // The factory's create is passed as a function reference, so the binder, not this
            // binding, decides when a delegate is built.
            return createViewDelegateBinder(factory::create)
        }
    }
}
