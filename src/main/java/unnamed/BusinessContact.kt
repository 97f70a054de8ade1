/*
 * Holds a business's optional phone and email contact, with a factory that gives null when neither
 * is present.
 */
package unnamed

data class BusinessContact(
   val businessContactPhone: BusinessPhone?,
   val businessContactEmail: BusinessContactEmail?
    ) {
    companion object {
        /**
         * Returns null only when both are null; for example, a phone with a null email still
         * builds a contact.
         */
        @JvmStatic
        fun create(
            businessContactPhone: BusinessPhone?,
            businessContactEmail: BusinessContactEmail?
        ): BusinessContact? =
            if (businessContactEmail == null && businessContactPhone == null) {
                null
            } else {
                BusinessContact(businessContactPhone, businessContactEmail)
            }
    }
}
