/*
 * Social proof display data; the label, icon and url may each be null.
 */
package unnamed

data class SocialProof(
    val label: String?,
    val icon: String?,
    val url: String?,
    val rounded: Boolean,
) {
}
