package unnamed

/**
 * Single-method contract returning a count; no range is enforced here.
 */
interface CountProvider {
    fun getCount(): Int
}
