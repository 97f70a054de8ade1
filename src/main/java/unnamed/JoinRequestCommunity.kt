/*
 * Holds one optional Community2 value and returns it from getCommunity.
 */
package unnamed

public data class JoinRequestCommunity(
  private val Community: Community2?,
) {
  public fun getCommunity(): Community2? = Community
}
