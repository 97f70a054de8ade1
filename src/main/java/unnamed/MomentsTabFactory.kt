/*
 * Builds the explore tab's page description: icons resolved from theme attributes, title and
 * content description from string resources, fixed scribe component and page names, and a fragment
 * class looked up in the injected route map by argument type.
 */
package unnamed

public class MomentsTabFactory(fragmentRegistry: FragmentRouteMap) : Resolver {

    private val fragmentRegistry: FragmentRouteMap

    init {
        this.fragmentRegistry = fragmentRegistry
    }

    public override fun resolve(resourceProvider: ResourceProvider, tabConfig: UriWrapper): PageInfo {
        val d = DrawableFactory.resolveAttr(resourceProvider.getContext(), TabAttrIds.exploreIcon, ActionStringIds.defaultExploreIcon)
        val timelineDestination = TimelineDestination.explore
        // The page id is the destination's hash code, so repeated calls give this tab the same id.
        return PageInfo.Builder(timelineDestination, fragmentRegistry.getFragmentArgClass(ExploreTab.Args::class.java).java).setArgs(ExploreTab.Args()).setTitle(resourceProvider.getResources().getString(StringIds.exploreTitle)).setContentDescription(resourceProvider.getResources().getString(StringIds.exploreDescription)).setIcon(d).setSelectedIcon(DrawableFactory.resolveAttr(resourceProvider.getContext(), TabAttrIds.exploreIconSelected, d)).setScribeComponent("moments").setScribePage("explore").setId(timelineDestination.hashCode()).build()
    }
}
