/*
 * Wraps an item list together with paging states and a config. Every List operation is delegated
 * to the items, while copy, equals, hashCode and toString act over all three fields as a data
 * class would.
 */
package unnamed

class ReadOnlyPagedList<T>(
    val items: List<T>,
    val states: PagedListStates = PagedListStates(),
    val config: PaginationConfig = PaginationConfig()
) : List<T> by items {
	/**
	 * A null argument keeps the current value, so copy can never clear a field.
	 */
	fun copy(
		items: List<T>? = null,
		states: PagedListStates? = null,
		config: PaginationConfig? = null
	): ReadOnlyPagedList<T> {
		return ReadOnlyPagedList(items ?: this.items, states ?: this.states, config ?: this.config)
	}
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Exact class check: a ReadOnlyPagedList never equals a plain List with the same items.
		if (javaClass != other?.javaClass) return false
		// This cast cannot fail, because the class check above has already matched.
		other as ReadOnlyPagedList<*>
		if (items != other.items) return false
		if (states != other.states) return false
		if (config != other.config) return false
		return true
	}
	override fun hashCode(): Int {
		// Fields are combined in the same order that equals compares them, using the usual
		// multiplier of 31.
		var result = items.hashCode()
		result = 31 * result + states.hashCode()
		result = 31 * result + config.hashCode()
		return result
	}
	override fun toString(): String {
		return "ReadOnlyPagedList(items=$items, states=$states, config=$config)"
	}
}
