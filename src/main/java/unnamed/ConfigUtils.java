/*
 * Picks home timeline UI settings. One method returns the empty-state configuration and builds a
 * default when none is given. The other chooses the loading layout from the start-at-top policy
 * and edge-to-edge media cropping.
 */
package unnamed;

// 配置工具
public final class ConfigUtils {

  public static ArgumentResult getOrCreateConfig(
          final HomeTimelineArgs args,
          final ScribeAssociation2 page
  ) {
    // A configuration carried in the arguments wins; only when it is null is a default built with
    // the Home image, resolved strings, button style 0 and the given scribe page.
    final ArgumentResult configuration = args.getEmptyConfig();
    return (null != configuration)
            ? configuration
            : new ArgumentResult.ViewConfigurationBuilder()
                    .setHeader(StringResolver.resolve(EmptyStateStrings.HEADER))
                    .setDescription(StringResolver.resolve(EmptyStateStrings.DESCRIPTION))
                    .setImage(EmptyStateImage.Home)
                    .setButtonText(StringResolver.resolve(EmptyStateStrings.BUTTON_TEXT))
                    .setButtonStyle(0)
                    .setScribeAssociation(page)
                    .build();
  }

  public static ListLoadingUiConfig selectIcon(
          final StartAtTopPolicy policy,
          final ListLoadingUiConfig defaultIcon
  ) {
    // Shimmer on with edge-to-edge on gives the edge-to-edge shimmer layout, shimmer on alone
    // gives the plain shimmer, and shimmer off returns the caller's default unchanged.
    if (policy.isLoadingShimmerEnabled()) {
      if (MediaCropConfig.isEdgeToEdgeEnabled()) {
        return new ListLoadingUiConfig(LoadingLayouts.EDGE_TO_EDGE_SHIMMER);
      } else {
        return new ListLoadingUiConfig(LoadingLayouts.SHIMMER);
      }
    } else {
      return defaultIcon;
    }
  }
}
