/*
 * Pairs a scribe callback channel with a name for implementers.
 */
package unnamed

interface ChannelSource {
    val channel: ScribeCallback
    val name: String
}
