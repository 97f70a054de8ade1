/*
 * Capacity item with a fixed capacity that always reports itself as collapsible.
 */
package unnamed;

public class FixedCapacityItem extends CapacityItem {
	public FixedCapacityItem(int capacity) {
		super(capacity);
	}

	@Override
	public boolean isCollapsible() {
		return true;
	}
}
