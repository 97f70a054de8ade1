/*
 * Builds the page description for the communities timeline tab on each resolve call. The fragment
 * class comes from the injected registry, keyed by UriFragmentInfo. Title, icons, section, tag and
 * tab id are then set on a tab builder, and nothing is cached between calls.
 */
package unnamed

class CommunitiesTabProvider(private val fragmentRegistry: FragmentRouteMap) : Resolver {
    override fun resolve(resourceProvider: ResourceProvider, tabConfig: UriWrapper): PageInfo {
        val args = UriFragmentInfo.Builder()
        val fallbackDrawableId: Int = DrawableFactory.resolveAttr(resourceProvider.context, TabAttrIds.communitiesIcon, ActionStringIds.communitiesIcon)

        val tabItem = PageInfo.TabItemBuilder(
            TimelineDestination.COMMUNITIES,
            ObjectUtils.cast(fragmentRegistry.getFragmentClass(UriFragmentInfo::class.java))
        )
            .setArguments(args.build())
            .setTitle(resourceProvider.resources.getString(ButtonStyles.communitiesTitle))
            .setIconRes(fallbackDrawableId)
            .setSelectedIconRes(DrawableFactory.resolveAttr(resourceProvider.context, TabAttrIds.communitiesSelectedIcon, fallbackDrawableId))
            .setScribeSection("communities")
            .setTag("communities")
            .setTabId(TabIconIds.communities)
            .build()
        return tabItem
    }

    companion object
}
