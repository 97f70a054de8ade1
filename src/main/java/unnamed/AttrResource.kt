/*
 * Inline wrapper around an Int id that reports the id itself as its count.
 */
package unnamed

@JvmInline
value class AttrResource(val id: Int) : CountProvider {
    override val count: Int
        get() = id
}
