/*
 * Returns shared singleton policies cast to UnknownChange<T>, and the unchecked cast lets one
 * object serve every type argument.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
public fun <T> eagerStartPolicy(): UnknownChange<T> {
    return NeverEqualPolicy as UnknownChange<T>
}

@Suppress("UNCHECKED_CAST")
public fun <T> lazilyStartPolicy(): UnknownChange<T> {
    return ReferentialEqualityPolicy as UnknownChange<T>
}

@Suppress("UNCHECKED_CAST")
public fun <T> whileSubscribedPolicy(): UnknownChange<T> {
    return EmptyMarker7 as UnknownChange<T>
}
