/*
 * Builds two ComponentHolders that share the VerticalGridOfTopicTilesViewModel key with an empty
 * qualifier and the view-binder scope. Only the view binder spec name differs: one holder serves
 * pivot tiles and the other recommendation tiles.
 */
package unnamed

import com.twitter.topics.verticalgrid.ui.VerticalGridOfTopicTilesViewModel

interface VerticalGridOfTopicTilesWeaverModule {
    fun createPivotTilesWeaverComponent(): ComponentHolder {
        val scope = ComponentIds.ViewBinderScopeInstance
        val viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec(
            "VerticalGridOfTopicPivotTilesWeaverComponent"
        )
        return ComponentHolder(
            ViewModelKey(VerticalGridOfTopicTilesViewModel::class.java, ""),
            viewBinderSpec,
            scope
        )
    }
    fun createRecommendationTilesWeaverComponent(): ComponentHolder {
        return ComponentHolder(
            ViewModelKey(VerticalGridOfTopicTilesViewModel::class.java,""),
            ViewBinderSpec.BaseViewBinderSpec("VerticalGridOfTopicRecommendationTilesWeaverComponent"),
            ComponentIds.ViewBinderScopeInstance
        )
    }
}
