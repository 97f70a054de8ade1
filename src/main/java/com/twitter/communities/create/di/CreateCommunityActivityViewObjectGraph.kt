/*
 * Declares the view-level object graph for community creation, extending the base communities view
 * graph. Its bindings set the toolbar title from a string resource when bound, and turn a
 * Navigator into a handler for membership-settings results.
 */
package com.twitter.communities.create.di

import android.content.Context
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult
import unnamed.AsyncResultHandler
import unnamed.ButtonStyles
import unnamed.GraphAnnotation
import unnamed.Navigator
import unnamed.ToolbarHost

@GraphAnnotation
interface CreateCommunityActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface ViewBindings {

        // Sets the toolbar title as soon as the binding is created
        fun bindTitle(context: Context, component: ToolbarHost): Any =
            object {
                init {
                    component.setTitle(context.getString(ButtonStyles.create_community_title))
                }
            }

        fun createResultNavigator(
            navigator: Navigator<*>
        ): AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult> {
            // Passing the result class gives a handler whose result type matches the
            // CommunityMembershipSettingsContentViewResult declared on the return.
            return navigator.createResultHandler(CommunityMembershipSettingsContentViewResult::class.java)
        }
    }
}
