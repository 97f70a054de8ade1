/*
 * Subclass of drf whose s0 always returns the thread given at construction.
 */
package unnamed

class as2(private val l0: Thread) : drf() {
    override fun s0(): Thread {
        return l0
    }
}
