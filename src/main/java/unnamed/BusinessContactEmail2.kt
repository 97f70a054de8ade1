package unnamed

/**
 * A business profile's contact email, as sent in its contact input.
 */
data class BusinessContactEmail2(
    val email: String
)
