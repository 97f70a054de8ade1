/*
 * Retained graph for editing group info, which binds one fixed argument set.
 */
package com.twitter.app.dm.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.AutoGraph
import unnamed.GroupInfoEditArgs
import unnamed.URT

@AutoGraph
interface GroupInfoEditRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface BindingDeclarations {

        /**
         * The args are built in group info mode, with both editing and selection switched off.
         */
        fun provideGroupInfoEditArgs(): GroupInfoEditArgs = GroupInfoEditArgs.Builder()
            .setEditable(false)
            .setSelectable(false)
            .setMode(URT.GROUP_INFO).build()
    }
}
