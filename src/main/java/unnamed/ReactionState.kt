/*
 * Describes how one reaction is displayed, with optional skin tones and animation.
 */
package unnamed

data class ReactionState(
    val type: ReactionType,
    val labelText: String,
    val defaultImage: Int,
    val showLabel: Boolean = true,
    val skinToneImageOptions: List<Any> = emptyList(),
    val animation: String? = null
)
