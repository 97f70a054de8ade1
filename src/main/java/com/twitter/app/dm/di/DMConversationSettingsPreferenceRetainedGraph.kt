/*
 * Empty retained graph for DM conversation settings preferences, with a nested empty view graph;
 * neither adds bindings.
 */
package com.twitter.app.dm.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.AutoGraph

@AutoGraph
interface DMConversationSettingsPreferenceRetainedGraph : RetainedObjectGraph {

    @AutoGraph
    interface DMConversationSettingsPreferenceViewGraph : ViewObjectGraph
}
