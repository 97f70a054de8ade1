/*
 * Supplies view-scope objects built from the host activity, its context, the toolbar host and the
 * navigator. The title provider returns an anonymous object that is useful only for what its
 * construction does to the toolbar. The search provider wires this screen to a result-returning
 * launch of member search.
 */
package com.twitter.communities.members.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.MemberSearchContract
import unnamed.ToolbarHost
import unnamed.Navigator
import unnamed.ResourceProvider3
import unnamed.Strings

@GraphAnnotation
interface CommunitiesMembersViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface ViewProviders {
        fun provideActivityComponent(activity: Activity) = ResourceProvider3.forActivity(activity)

        /**
         * Hands out the activity's own Lifecycle, so anything observing it follows the activity.
         */
        fun provideLifecycle(activity: FragmentActivity): Lifecycle = activity.lifecycle

        // Sets the screen title when the provided object is created.
        fun provideTitle(context: Context, component: ToolbarHost): Any = object {
            init {
                component.setTitle(context.getString(Strings.communities_members_title))
            }
        }

        /**
         * The returned handler takes CommunitiesMemberSearchContentViewArgs as input and delivers
         * MemberSearchContract.Result back to this screen.
         */
        fun provideSearchNavigation(
            navigator: Navigator<*>
        ): AsyncResultHandler<CommunitiesMemberSearchContentViewArgs, MemberSearchContract.Result> =
            navigator.registerForResult(MemberSearchContract.Result::class.java)
    }
}
