/*
 * Builds the navigation tab list: HOME first, then EXPLORE or GUIDE depending on the enablement
 * check, SPACES and COMMUNITIES only when enabled, then NOTIFICATIONS and DMS.
 */
package unnamed;

import java.util.List;

public class NavigationTabsProvider implements TabListSource {
    private final PlaybackController4 enablement;
    private final CommunitiesUtils userState;

    public NavigationTabsProvider(
            PlaybackController4 enablement,
            CommunitiesUtils userState) {
        this.enablement = enablement;
        this.userState = userState;
    }

    @Override
    public List<DestinationType> getTabs() {
        boolean isCommunitiesEnabled = userState.isCommunityAllowedByPolicy();
        boolean isExploreEnabled = enablement.isEnabled();
        boolean isSpacesEnabled = FeatureFlags2.isSpacesEnabled();

        // Disabled optional tabs become null slots; for example, explore off, spaces on and
        // communities off gives GUIDE, SPACES, null, NOTIFICATIONS, DMS.
        DestinationType[] tabsToMap = new DestinationType[] {
                isExploreEnabled ? DestinationType.EXPLORE : DestinationType.GUIDE,
                isSpacesEnabled ? DestinationType.SPACES : null,
                isCommunitiesEnabled ? DestinationType.COMMUNITIES : null,
                DestinationType.NOTIFICATIONS,
                DestinationType.DMS
        };

        return CollectionHelper.listOf(DestinationType.HOME, tabsToMap);
    }
}
