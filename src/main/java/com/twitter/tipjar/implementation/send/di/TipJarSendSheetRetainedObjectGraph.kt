/*
 * Retained-scope graph whose module wraps the intent's arguments in a TipJarArguments value for
 * the send sheet.
 */
package com.twitter.tipjar.implementation.send.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.TipJarArguments

@GraphAnnotation
interface TipJarSendSheetRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsModule {

        fun provideArgs(retainedArgs: IntentArgs): TipJarArguments {
            // Only the arguments field of IntentArgs is carried into the new value.
            return TipJarArguments(retainedArgs.arguments)
        }
    }

}
