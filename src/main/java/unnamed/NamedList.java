/*
 * Pairs a name with a list that is never null and a separately stored size.
 */
package unnamed;

import java.util.List;

public class NamedList<T> {

	private final String name;
	private final List<T> items;
	/**
	 * The three-argument constructor stores any size, so it need not match the number of items.
	 */
	private final Integer size;

	public NamedList(String name, List<T> items) {
		this(name, items, Preconditions2.orEmptyList(items).size());
	}
	public NamedList(String name, List<T> items, Integer size) {
		this.name = name;
		this.items = Preconditions2.orEmptyList(items);
		this.size = size;
	}
	public List<T> getItems() {
		return items;
	}
	public String getName() {
		return name;
	}

	public Integer getSize() {
		return size;
	}
}
