/*
 * Builds the page entry for the connect tab. resolve takes the active and inactive colors from
 * theme attributes and gets this user's content and fragment arguments from ConnectTabFactory.
 * PageInfo.TabItemBuilder combines these with the label, key, log name and icon.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ConnectTabProvider2(
    private val userIdentifier: UserIdentifier,
) : Resolver {

    override fun resolve(resourceProvider: ResourceProvider, tabConfig: UriWrapper): PageInfo {
        val color = resourceProvider.context.resolveColorInt(
            R.attr.tabActiveColor,
            R.color.tabDefaultColor,
        )
        val fragmentArgs = ConnectTabFactory.createArgs(userIdentifier)

        return PageInfo.TabItemBuilder(
            TimelineDestination.CONNECT,
            ConnectTabFactory.createTabContent(userIdentifier),
        )
            .setLabel(resourceProvider.resources.getString(R.string.tab_label_connect))
            .setActiveColor(color)
            .setInactiveColor(
                resourceProvider.context.resolveColorInt(
                    R.attr.tabInactiveColor,
                    color,
                )
            )
            .setKey("connect")
            .setLogName("ntab")
            .setFragmentArgs(fragmentArgs)
            .setVisible(true)
            .setIconRes(R.drawable.ic_tab_connect)
            .build()
    }
}
