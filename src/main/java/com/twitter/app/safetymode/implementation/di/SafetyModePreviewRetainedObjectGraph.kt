/*
 * Supplies retained-scope bindings for the safety mode preview, decoding the content view args
 * from the retained intent's extras into SafetyModePreviewContentViewArgs.
 */
package com.twitter.app.safetymode.implementation.di

import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs
import com.twitter.safetymode.common.di.SafetyModeRetainedObjectGraph
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface SafetyModePreviewRetainedObjectGraph : SafetyModeRetainedObjectGraph {

    interface BindingDeclarations {

        /**
         * If the decoder returns null, the !! throws a NullPointerException.
         */
        fun getContentViewArgs(retainedArguments: IntentArgs2): SafetyModePreviewContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                SafetyModePreviewContentViewArgs::class.java
            )!!
    }
}
