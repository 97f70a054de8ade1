package unnamed

/**
 * Gives the size of a pool of workers.
 */
interface PoolController {
    val poolSize: Int
}
