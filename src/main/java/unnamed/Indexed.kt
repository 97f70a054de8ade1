package unnamed

/**
 * Only exposes an Int position; no range is enforced here.
 */
interface Indexed {
    val index: Int
}
