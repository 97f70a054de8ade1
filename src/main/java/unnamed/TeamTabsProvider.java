/*
 * Builds the tab configuration from a recurrence rule. Home, search, notifications and profile are
 * added in that order when their records are present. Each present tab is also marked visible when
 * its target is at least the given setting. The base tab always ends both lists.
 */
package unnamed;

import java.util.List;

public class TeamTabsProvider implements TabBuilder {
    private final RecurrenceRule rule;

    public TeamTabsProvider(RecurrenceRule commsToTabs) {
        this.rule = commsToTabs;
    }

    @Override
    public TabConfig buildTabs(String userType, Size3 size, Size3 setting) {
        // Capacity 5 fits the largest case: four optional tabs plus the base tab.
        ActionList tabsToShow = ActionList.withCapacity(5);
        ActionList visibleTabs = ActionList.create();
        SerializableRecord2 uto = rule.homeTab;
        if (uto != null) {
            String label = uto.label;
            ActionList actionList = tabsToShow;
            actionList.add(label);
            // Presence decides membership in the full list, and only the target comparison decides
            // visibility. A present tab can therefore be in tabs but missing from visible tabs.
            if (rule.homeTab.target.isAtLeast(setting)) {
                visibleTabs.add(label);
            }
        }
        SerializableRecord2 uto2 = rule.searchTab;
        if (uto2 != null) {
            String label2 = uto2.label;
            ActionList actionList2 = tabsToShow;
            actionList2.add(label2);
            if (rule.searchTab.target.isAtLeast(setting)) {
                visibleTabs.add(label2);
            }
        }
        SerializableRecord2 uto3 = rule.notificationsTab;
        if (uto3 != null) {
            String label3 = uto3.label;
            ActionList actionList3 = tabsToShow;
            actionList3.add(label3);
            if (rule.notificationsTab.target.isAtLeast(setting)) {
                visibleTabs.add(label3);
            }
        }
        SerializableRecord2 uto4 = rule.profileTab;
        if (uto4 != null) {
            String label4 = uto4.label;
            ActionList actionList4 = tabsToShow;
            actionList4.add(label4);
            if (rule.profileTab.target.isAtLeast(setting)) {
                visibleTabs.add(label4);
            }
        }
        ActionList actionList5 = tabsToShow;
        // baseTab must be non-null, since its label is read with no check. For example, a home tab
        // whose target is below the setting plus a qualifying search tab give tabs [home, search,
        // base] and visible [search, base].
        actionList5.add(rule.baseTab.label);
        ActionList actionList6 = visibleTabs;
        actionList6.add(rule.baseTab.label);
        return new TabConfig.Builder().setTabs((List<String>) tabsToShow.toList()).setVisibleTabs((List<String>) visibleTabs.toList()).build();
    }
}
