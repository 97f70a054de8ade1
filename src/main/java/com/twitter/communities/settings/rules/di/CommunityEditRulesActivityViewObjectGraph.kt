/*
 * Sets a fixed toolbar title for the edit-rules screen. Unlike the create-rule graph, no arguments
 * change the title.
 */
package com.twitter.communities.settings.rules.di

import android.content.Context
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.ToolbarHost
import unnamed.R

@GraphAnnotation
interface CommunityEditRulesActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface EditRulesViewModule {
        fun bindTitle(
            context: Context,
            component: ToolbarHost
        ): Any {
            component.title = context.getString(R.string.community_edit_rules_title)
            return Unit
        }
    }
}
