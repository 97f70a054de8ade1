/*
 * Supplies the edit-rules screen's content view arguments to the retained graph by parsing them
 * from the intent the screen was started with.
 */
package com.twitter.communities.settings.rules.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityEditRulesContentViewArgs
import unnamed.ContentViewArgsParser
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunityEditRulesActivityRetainedObjectGraph : RetainedObjectGraph {

    interface EditRulesRetainedArgsModule {
        /**
         * If parsing yields null, the !! throws NullPointerException here, so every consumer of
         * these arguments gets a non-null value.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs): CommunityEditRulesContentViewArgs =
            ContentViewArgsParser.parse(retainedArguments.intent, CommunityEditRulesContentViewArgs::class.java)!!
    }
}
