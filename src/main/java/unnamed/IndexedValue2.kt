package unnamed

/**
 * A value paired with an index.
 *
 * @property index the index of the value.
 * @property value the value.
 */
public data class IndexedValue2<out T>(public val index: Int, public val value: T)
