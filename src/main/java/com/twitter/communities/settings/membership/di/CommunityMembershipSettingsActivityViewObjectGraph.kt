/*
 * Sets the membership settings toolbar title from the common membership string on the ToolbarHost;
 * the binding returns Unit typed as Any, so it provides no real object.
 */
package com.twitter.communities.settings.membership.di

import android.content.Context
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.StringResources
import unnamed.ToolbarHost

@GraphAnnotation
interface CommunityMembershipSettingsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface TitleBinder {

        fun bindTitle(
            context: Context,
            component: ToolbarHost
        ): Any {
            component.setTitle(context.getString(StringResources.common_membership))
            return Unit
        }
    }
}
