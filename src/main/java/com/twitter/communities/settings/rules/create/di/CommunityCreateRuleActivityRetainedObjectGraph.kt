/*
 * Supplies the create-rule screen's content view arguments to the retained graph by parsing them
 * from the intent the screen was started with.
 */
package com.twitter.communities.settings.rules.create.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs
import unnamed.ContentViewArgsParser
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunityCreateRuleActivityRetainedObjectGraph : RetainedObjectGraph {

    interface CreateRuleRetainedArgsModule {
        /**
         * If parsing yields null, the !! throws NullPointerException here, so every consumer of
         * these arguments gets a non-null value.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs): CommunityCreateRuleContentViewArgs =
            ContentViewArgsParser.parse(retainedArguments.intent, CommunityCreateRuleContentViewArgs::class.java)!!
    }
}
