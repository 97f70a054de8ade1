package unnamed;

/**
 * Gives positional access to chat items together with their total count.
 */
public interface ItemList2 {

	/**
	 * Returns the number of items.
	 */
	int getCount();

	/**
	 * @param position position of item
	 */
	ChatItem getItem(int position);
}
