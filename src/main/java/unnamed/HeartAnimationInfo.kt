/*
 * Immutable value pairing an animation URL, a hashflag flag and optional hashtag.
 */
package unnamed

data class HeartAnimationInfo(
    val url: String,
    val isHashflagAnimation: Boolean,
    val hashtag: String?
)
