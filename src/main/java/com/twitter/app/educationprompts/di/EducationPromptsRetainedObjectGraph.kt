/*
 * Supplies the retained layer of the education prompt graph with the safety education prompt's
 * view arguments, decoded from the extras of the launching intent.
 */
package com.twitter.app.educationprompts.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.educationprompts.SafetyEducationPromptContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

/**
 * The retained object graph layer for the education prompts
 */
@GraphAnnotation
interface EducationPromptsRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedArgsBindings {
        /**
         * The !! turns a null decode result into an immediate NullPointerException, so no
         * dependent ever receives missing arguments.
         */
        fun provideViewArgs(retainedArguments: IntentArgs): SafetyEducationPromptContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                SafetyEducationPromptContentViewArgs::class.java
            )!!
    }
}
