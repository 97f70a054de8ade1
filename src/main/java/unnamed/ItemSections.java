/*
 * Groups a list of section items with their header; both references are stored as given.
 */
package unnamed;

import java.util.List;

public class ItemSections {

	public final List<SectionItem> items;
	public final SectionHeader header;

	public ItemSections(List<SectionItem> items, SectionHeader header) {
		this.items = items;
		this.header = header;
	}
}
