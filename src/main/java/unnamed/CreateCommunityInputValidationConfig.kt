/*
 * Groups the text-field and hint-box configurations for the name and purpose inputs of community
 * creation.
 */
package unnamed

data class CreateCommunityInputValidationConfig(
    val nameInputTextFieldConfig: CommunityInputTextFieldConfig,
    val nameHintBoxConfigFactory: CommunityInputHintBoxConfig,
    val purposeInputTextFieldConfig: CommunityInputTextFieldConfig,
    val purposeHintBoxConfigFactory: CommunityInputHintBoxConfig,
)
