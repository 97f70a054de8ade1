/*
 * Maps intent arguments to a ListEntity through ListEntityMapper.fromItem.
 */
package unnamed;

public final class ListEntityProviderFactory {
	public static ListEntity provide(IntentArgs2 managedListUtil) {
		return ListEntityMapper.fromItem(managedListUtil);
	}
}
