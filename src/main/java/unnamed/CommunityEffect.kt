/*
 * Sealed effect type whose one case carries the community to open.
 */
package unnamed

sealed class CommunityEffect {
    data class OpenCommunityEffect(val community: Community): CommunityEffect()
}
