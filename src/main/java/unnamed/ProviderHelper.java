/*
 * Creates a tweet composer from the items table and returns it wrapped by the given controller
 * wrapper.
 */
package unnamed;

public final class ProviderHelper {
	public static ComposeResult create(ItemHost itemsTable, ControllerWrapper defaultComposeScribeComponentViewBinderComponent) {
		return defaultComposeScribeComponentViewBinderComponent.wrap(TweetComposerFactory.create(itemsTable));
	}
}
