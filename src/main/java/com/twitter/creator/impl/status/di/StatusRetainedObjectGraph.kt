package com.twitter.creator.impl.status.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.creator.impl.status.StatusContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.RetainedArguments

@GraphAnnotation
interface StatusRetainedObjectGraph : RetainedObjectGraph {
    interface Module {
        // Falls back to default arguments when none were passed to the screen.
        fun provideArgs(retainedArguments: RetainedArguments): StatusContentViewArgs {
            // Built on every call rather than shared, so each decode receives its own fallback
            // instance.
            val defaults = StatusContentViewArgs()
            return ArgsDecoder.decode(retainedArguments.arguments, StatusContentViewArgs::class.java, defaults)
        }
    }
}
