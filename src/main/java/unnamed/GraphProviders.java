/*
 * Two static accessors call ProfileModulesProvider defaults on a proxy of that interface: one
 * returns a page section, the other builds timeline callbacks from a section.
 */
package unnamed;

public final class GraphProviders {
    public static PageSection getGraphProvider() {
        return ProfileModulesProvider.ProfileModulesProviderDefaults.getEventSectionPrefix(ProxyFactory.createProxy(ProfileModulesProvider.class));
    }

    public static TimelineCallbacks getScopedGraph(PageSection section) {
        return ProfileModulesProvider.ProfileModulesProviderDefaults.createSection(ProxyFactory.createProxy(ProfileModulesProvider.class), section);
    }
}
