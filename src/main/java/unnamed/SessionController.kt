/*
 * Declares session lifecycle, sync, cache, token and per-user count operations on top of
 * VerificationKeyStore.
 */
package unnamed

interface SessionController: VerificationKeyStore {
    fun reset()
    fun start()
    fun stop()

    fun getLastSyncTime(): Long

    fun flush()

    fun clearCache()

    fun setToken(token: String)

    fun getCountForUser(userId: String): Long

    fun isActive(): Boolean
}
