/*
 * Extends the base profile timeline retained graph with one binding that parses ProfileAboutArgs
 * from the extras bundle of the given IntentArgs.
 */
package com.twitter.app.profiles.di.retained

import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ProfileAboutArgs

@GraphAnnotation
interface ProfileAboutTimelineRetainedGraph : BaseProfileTimelineRetainedGraph {
    interface AboutTimelineBindings {
        fun provideAboutTimelineArgs(
            arguments: IntentArgs
        ): ProfileAboutArgs {
            return ProfileAboutArgs.fromBundle(arguments.extras)
        }
    }
}
