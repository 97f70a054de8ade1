package unnamed

/**
 * A business's contact email as its profile's about module shows it.
 */
data class BusinessContactEmail(val email: String) {
    companion object {
        /** An absent or empty email gives no contact email. */
        @JvmStatic
        fun fromString(email: String?): BusinessContactEmail? =
            if (email.isNullOrEmpty()) null else BusinessContactEmail(email)
    }
}
