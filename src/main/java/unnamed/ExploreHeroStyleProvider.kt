/*
 * Reads the explore hero style string from the memoizing feature switches; the result may be null.
 */
package unnamed

class ExploreHeroStyleProvider {
    fun getExploreHeroStyle(): String? =
        FeatureSwitches.getCurrentMemoizing().getString("explore_hero_style")
}
