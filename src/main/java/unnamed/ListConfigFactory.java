/*
 * Picks the empty-state configuration for a list screen: the one carried in the fragment
 * arguments, or a default built from the lists image, title and description.
 */
package unnamed;

public final class ListConfigFactory {
    public static ArgumentResult getOrDefaultConfig(ScribeFragmentArgs args) {
        ArgumentResult config = args.getEmptyConfig();
        if (config != null) {
            return config;
        }
        return new ArgumentResult.ViewConfigurationBuilder()
                .setImage(EmptyStateImage.Lists)
                .setTitle(TextSource.fromResource(ListsEmptyStateStrings.title))
                .setDescription(TextSource.fromResource(ListsEmptyStateStrings.description))
                .build();
    }
}
