/*
 * Bundles a community text field's line mode, placeholder and focus request.
 */
package unnamed

data class CommunityInputTextFieldConfig(
    val isSingleLine: Boolean,
    val placeholder: String?,
    val shouldRequestFocus: Boolean
)
