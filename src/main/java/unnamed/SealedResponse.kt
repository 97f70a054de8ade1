/*
 * A closed set of two states, Pending or Ready, carrying no data.
 */
package unnamed

sealed class SealedResponse {
    object Pending : SealedResponse()
    object Ready : SealedResponse()
}
