/*
 * Lists the profile and about-module requests the repository logs, and gives each a fixed
 * snake_case name. It also maps a professional account type to its switch request; the personal
 * switch uses UPDATE_TO_PERSONAL directly.
 */
package unnamed

enum class RequestType {
    UPDATE_TO_PERSONAL,
    UPDATE_TO_BUSINESS,
    UPDATE_TO_CREATOR,
    UPDATE_CATEGORY_DISPLAY,
    DELETE_ABOUT_MODULE,
    CREATE_ABOUT_MODULE,
    UPDATE_ABOUT_MODULE;

    val requestName: String
        get() = when (this) {
            UPDATE_TO_PERSONAL -> "update_to_personal_request"
            UPDATE_TO_CREATOR -> "update_to_creator_request"
            UPDATE_TO_BUSINESS -> "update_to_business_request"
            UPDATE_CATEGORY_DISPLAY -> "update_category_display_request"
            DELETE_ABOUT_MODULE -> "delete_about_module_and_venue_request"
            CREATE_ABOUT_MODULE -> "create_about_module_from_venue_request"
            UPDATE_ABOUT_MODULE -> "update_about_module_from_venue_request"
        }

    companion object {
        /**
         * The when has no else branch, so adding an AccountType value stops this compiling until
         * that value is mapped here.
         */
        fun fromProfessionalType(professionalType: AccountType): RequestType =
            when(professionalType) {
                AccountType.Creator -> UPDATE_TO_CREATOR
                AccountType.Business -> UPDATE_TO_BUSINESS
            }
    }

}
