/*
 * Contract pairing a readiness check with a destroy call.
 */
package unnamed

interface Teardown {
    fun isReady(): Boolean
    fun destroy()
}
