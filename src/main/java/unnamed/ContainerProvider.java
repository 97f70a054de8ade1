/*
 * Creates the container by passing mmy.a(ContainerSubgraph.class) and the given config to
 * ContainerSubgraph.defaults.createContainer.
 */
package unnamed;

public final class ContainerProvider {

    public static ReactionMetadataHolder provideContainer(CommunityEditTextInputSettingsConfig communityEditTextInputSettingsConfig) {
        return ContainerSubgraph.defaults.createContainer(mmy.a(ContainerSubgraph.class), communityEditTextInputSettingsConfig);
    }
}
