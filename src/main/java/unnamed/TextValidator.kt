/*
 * Checks text against a length range and optional bans on hashtags and mentions, using an
 * Extractor to find them.
 */
package unnamed

class TextValidator(
    private val extractor: Extractor,
    private val config: Config
) {
    /**
     * The first failing rule in this order wins, and text that passes every rule yields Pending;
     * length counts UTF-16 chars, so with minimumLength 1 an empty string returns MINIMUM_LENGTH.
     */
    fun validate(text: String): ValidationResult =
        when {
            text.length > config.maximumLength -> ValidationResult.Invalid(ValidationResult.ErrorType.MAXIMUM_LENGTH)
            text.length < config.minimumLength -> ValidationResult.Invalid(ValidationResult.ErrorType.MINIMUM_LENGTH)
            !config.allowsHashTags && text.hasHashtags() -> ValidationResult.Invalid(ValidationResult.ErrorType.ILLEGAL_CHARACTER)
            !config.allowsMentions && text.hasMentions() -> ValidationResult.Invalid(ValidationResult.ErrorType.ILLEGAL_CHARACTER)
            else -> ValidationResult.Pending
        }

    private fun String.hasHashtags(): Boolean =
        extractor.extractHashtags(this).isNotEmpty()

    private fun String.hasMentions(): Boolean =
        extractor.extractMentionedScreennames(this).isNotEmpty()

    data class Config(
        val minimumLength: Int,
        val maximumLength: Int,
        val allowsHashTags: Boolean,
        val allowsMentions: Boolean
    )
}
