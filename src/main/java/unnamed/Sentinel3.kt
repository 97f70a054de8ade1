/*
 * A sealed type whose single subtype is the SentinelObject singleton.
 */
package unnamed

sealed class Sentinel : EmptyMarker7 {
    object SentinelObject : Sentinel()
}
