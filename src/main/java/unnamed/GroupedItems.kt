/*
 * Exposes items split into sections, plus a separate count property.
 */
package unnamed

interface GroupedItems<T> {
    public val sections: List<ItemSection<T>>

    public val count: Int
}
