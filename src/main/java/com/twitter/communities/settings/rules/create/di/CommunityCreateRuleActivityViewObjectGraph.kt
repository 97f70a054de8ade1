/*
 * Sets the create-rule screen's toolbar title from its content view arguments, picking an add
 * title or an edit title.
 */
package com.twitter.communities.settings.rules.create.di

import android.content.Context
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs
import unnamed.GraphAnnotation
import unnamed.ToolbarHost
import unnamed.R

@GraphAnnotation
interface CommunityCreateRuleActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface CreateRuleViewModule {
        fun bindTitle(
            context: Context,
            component: ToolbarHost,
            contentViewArgs: CommunityCreateRuleContentViewArgs
        ): Any {
            // A null communityRule means no existing rule was passed, so the screen is adding one;
            // any non-null rule selects the edit title instead.
            if (contentViewArgs.communityRule == null) {
                component.title = context.getString(R.string.community_rule_add_new_rule)
            } else {
                component.title = context.getString(R.string.community_rule_edit)
            }
            return Unit
        }
    }
}
