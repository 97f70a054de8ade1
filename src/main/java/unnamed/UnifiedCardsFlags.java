/*
 * Maps card component types, click destinations and layout classes to feature-switch names, then
 * answers enabled checks by looking up the name and querying FeatureSwitches. A type with no
 * mapped name is always reported disabled. A separate set marks which component types belong to a
 * feature group.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class UnifiedCardsFlags {
    /**
     * The four PRODUCT_EXPLORER entries share one switch, so turning it on or off affects all four
     * together.
     */
    private static final Map<ComponentType, String> componentFlags = (Map) ItemBinderMatchers.builder()
            .put(ComponentType.DETAILS, "unified_cards_component_details_enabled")
            .put(ComponentType.IMAGE, "unified_cards_component_image_enabled")
            .put(ComponentType.VIDEO, "unified_cards_component_video_enabled")
            .put(ComponentType.BUTTON_GROUP, "unified_cards_component_button_group_enabled")
            .put(ComponentType.SWIPEABLE_MEDIA, "unified_cards_component_swipeable_media_enabled")
            .put(ComponentType.APP_STORE_DETAILS, "unified_cards_component_app_store_details_enabled")
            .put(ComponentType.PROFILE, "unified_cards_component_profile_enabled")
            .put(ComponentType.TWITTER_LIST_DETAILS, "unified_cards_component_twitter_list_details_enabled")
            .put(ComponentType.MEDIA_WITH_DETAILS_HORIZONTAL, "unified_cards_component_media_with_details_horizontal_enabled")
            .put(ComponentType.PRODUCT_DETAILS, "unified_cards_component_product_details_enabled")
            .put(ComponentType.COMMUNITY_DETAILS, "unified_cards_component_community_details_enabled")
            .put(ComponentType.PRODUCT_EXPLORER, "unified_cards_component_product_explorer_enabled")
            .put(ComponentType.PRODUCT_EXPLORER_MODEL, "unified_cards_component_product_explorer_enabled")
            .put(ComponentType.PRODUCT_EXPLORER_SELECTOR, "unified_cards_component_product_explorer_enabled")
            .put(ComponentType.PRODUCT_EXPLORER_MULTI_DEST_BUTTON, "unified_cards_component_product_explorer_enabled")
            .build();

    private static final Map<ClickDestination, String> destinationFlags = (Map) ItemBinderMatchers.builder()
            .put(ClickDestination.TWEET_COMPOSER, "unified_cards_destination_browser_enabled")
            .put(ClickDestination.BROWSER, "unified_cards_destination_browser_enabled")
            .put(ClickDestination.BROWSER_WITH_DOCKED_MEDIA, "unified_cards_destination_browser_with_docked_media_enabled")
            .put(ClickDestination.APP_STORE, "unified_cards_destination_app_store_enabled")
            .put(ClickDestination.APP_STORE_WITH_DOCKED_MEDIA, "unified_cards_destination_app_store_with_docked_media_enabled")
            .put(ClickDestination.PLAYABLE, "unified_cards_destination_playable_enabled")
            .build();

    /**
     * Contains only SWIPEABLE_MEDIA.
     */
    private static final Set<ComponentType> featureSet = (Set) SetBuilder.builder().add(ComponentType.SWIPEABLE_MEDIA).build();

    /**
     * Keyed by the exact runtime class, so a subclass of a listed layout finds no flag.
     */
    private static final Map<Class<? extends CardLayout>, String> layoutFlags = (Map) ItemBinderMatchers.builder()
            .put(SwipeableLayout.class, "unified_cards_layout_swipeable_enabled")
            .put(ExplorerLayout.class, "unified_cards_layout_explorer_enabled")
            .build();

    public static boolean isComponentEnabled(Component type) {
        // The lookup key is the value of type.getName(); a missing entry yields null.
        String flag = componentFlags.get(type.getName());

        // An empty or missing flag name short-circuits to false before the switch is read;
        // otherwise the switch defaults to false.
        return StringUtilsKt.isNotEmpty(flag)
                && FeatureSwitches.get().getBoolean(flag, false);
    }

    public static boolean isDestinationEnabled(SerializableBase type) {
        String flag = destinationFlags.get(type.getName());

        // Uses isEnabled rather than getBoolean with a default, unlike the component and layout
        // checks.
        return StringUtilsKt.isNotEmpty(flag)
                && FeatureSwitches.get().isEnabled(flag);
    }

    public static boolean isComponentInSet(Component type) {
        // True only when the value of type.getName() is in featureSet.
        return featureSet.contains(type.getName());
    }

    public static boolean isLayoutEnabled(CardLayout layout) {
        // Uses getClass on the instance, so the answer depends on the concrete layout class.
        String flag = layoutFlags.get(layout.getClass());

        return StringUtilsKt.isNotEmpty(flag) && FeatureSwitches.get().getBoolean(flag, false);
    }
}
