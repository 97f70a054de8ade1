/*
 * A CountedResource with a fixed task mode whose release does nothing.
 */
package unnamed

private class FixedTaskMode(override val taskMode: Int) : CountedResource {
    override fun release() = Unit
}
