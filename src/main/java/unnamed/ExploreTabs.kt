/*
 * Builds the two explore pages, for-you and trending, as page info paired with a background color,
 * in an order set by a feature flag.
 */
package unnamed

import android.net.Uri
import androidx.core.view.ViewCompat

class ExploreTabs(
    private val exploreImmersiveFeatures: ExploreImmersiveFeatures,
    private val resourceProvider: ResourceProvider
) {
    public fun getTabs(): List<ExplorePages.PageWithColor> {
        // The trending tab comes first when the feature asks for it
        val tabs = if (exploreImmersiveFeatures.isTrendingFirst()) listOf(
            buildTrendingTab(),
            buildForYouTab()
        ) else listOf(buildForYouTab(), buildTrendingTab())
        return tabs
    }
    
    /**
     * The page id is the hash of the URI, the title is the toolbar title string, the arguments are
     * the default ones with a null payload, and -1 is passed as the color.
     */
    private fun buildForYouTab(): ExplorePages.PageWithColor {
        val colorResId = PageInfo.Builder(
            FOR_YOU_PAGE_URI,
            ExploreImmersiveFragment::class.java
        ).setId(FOR_YOU_PAGE_URI.hashCode()).setTitle(resourceProvider.resources().getString(ExploreStrings.toolbar_title_res)).setArguments(
            ExploreImmersiveArgs.Default(null),
        ).build()
        
        return ExplorePages.PageWithColor(colorResId, -1)
    }
    
    /**
     * The title is the toolbar subtitle string, and the color comes from the trendingBackground
     * theme attribute, with MEASURED_STATE_MASK, opaque black as a color int, given as the
     * default.
     */
    private fun buildTrendingTab(): ExplorePages.PageWithColor {
        val resId = PageInfo.Builder(TRENDING_PAGE_URI, TrendingFragment::class.java).setId(
            TRENDING_PAGE_URI.hashCode()).setTitle(resourceProvider.resources().getString(ExploreStrings.toolbar_subtitle_res))
            .setArguments(TrendingArgs.create(),
        ).build()
        
        return ExplorePages.PageWithColor(
            resId,
            resourceProvider.getColorFromAttr(ColorRes.trendingBackground, ViewCompat.MEASURED_STATE_MASK)
        )
    }
    
    /**
     * The URIs name the pages, and their hash codes double as page ids, so changing a URI also
     * changes its page id.
     */
    companion object {
        private val FOR_YOU_PAGE_URI: Uri = Uri.parse("twitter://explore/for_you")
        private val TRENDING_PAGE_URI: Uri = Uri.parse("twitter://explore/trending")
    }
}
