package unnamed

/**
 * Pairs a single value with the set of tags attached to it.
 */
interface TaggedValue2<T : Any> : Single2<T> {

    /**
     * The tags associated with the value.
     */
    val tags: Set<MergeableState>

    /**
     * The value of the tagged value.
     */
    val value: T
}
