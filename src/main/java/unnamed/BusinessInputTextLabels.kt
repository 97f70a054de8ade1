/*
 * Maps each BusinessInputTextType to the title, hint, description, accessibility label, keyboard
 * input type and error text for a text input screen. Each getter is a when expression with no else
 * branch, so the compiler rejects any getter that lacks a branch for a type; a new type therefore
 * needs a branch in every getter except getEmailErrorText. The string getters pick a resource id
 * and load it through the held Context. For PostalCode, and for Address, City and AdminArea in
 * getInputType, chooseByDisabled picks between two values given in order. The methods share only
 * the Context and can be called in any order.
 */
package unnamed

import android.content.Context
import android.text.InputType
import com.twitter.business.api.BusinessInputTextType

/**
 * The context must be able to load the BusinessStrings resources, since every string getter
 * resolves through it.
 */
class BusinessInputTextLabels(private val context: Context) {

    /**
     * Phone uses an is check, unlike the other types, so every Phone value maps to the same title.
     */
    fun getTitle(screenType: BusinessInputTextType): String {
        val titleLabelResId = when (screenType) {
            BusinessInputTextType.Website -> BusinessStrings.website_title
            BusinessInputTextType.Email -> BusinessStrings.email_title
            is BusinessInputTextType.Phone -> BusinessStrings.phone_title
            BusinessInputTextType.Address -> BusinessStrings.address_title
            BusinessInputTextType.AdminArea -> BusinessStrings.admin_area_title
            BusinessInputTextType.City -> BusinessStrings.city_title
            BusinessInputTextType.PostalCode -> chooseByDisabled(
                BusinessStrings.postal_code_title,
                BusinessStrings.postal_code_title_alt
            )
        }

        return context.getString(titleLabelResId)
    }

    /**
     * Follows the same branch layout as getTitle, so a type's hint and title come from parallel
     * resource entries.
     */
    fun getHint(screenType: BusinessInputTextType): String {
        val hintResId = when (screenType) {
            BusinessInputTextType.Website -> BusinessStrings.website_hint
            BusinessInputTextType.Email -> BusinessStrings.email_hint
            is BusinessInputTextType.Phone -> BusinessStrings.phone_hint
            BusinessInputTextType.Address -> BusinessStrings.address_hint
            BusinessInputTextType.AdminArea -> BusinessStrings.admin_area_hint
            BusinessInputTextType.City -> BusinessStrings.city_hint
            BusinessInputTextType.PostalCode -> chooseByDisabled(
                BusinessStrings.postal_code_hint,
                BusinessStrings.postal_code_hint_alt
            )
        }

        return context.getString(hintResId)
    }

    /**
     * Returns android.text.InputType flags OR-ed together, for example TYPE_CLASS_TEXT with
     * TYPE_TEXT_VARIATION_URI for Website.
     */
    fun getInputType(screenType: BusinessInputTextType): Int {
        return when (screenType) {
            BusinessInputTextType.Website -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            BusinessInputTextType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            is BusinessInputTextType.Phone -> InputType.TYPE_CLASS_PHONE
            BusinessInputTextType.Address -> chooseByDisabled(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                InputType.TYPE_CLASS_TEXT
            )
            // The two PostalCode options differ in keyboard class: capitalised text in one case
            // and digits only in the other.
            BusinessInputTextType.PostalCode -> chooseByDisabled(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                InputType.TYPE_CLASS_NUMBER
            )
            // City and AdminArea share one branch and always get the same input type.
            BusinessInputTextType.City,
            BusinessInputTextType.AdminArea -> chooseByDisabled(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                InputType.TYPE_CLASS_TEXT
            )
        }
    }

    /**
     * Returns the text shown under the field.
     */
    fun getDescription(screenType: BusinessInputTextType): String {
        val descriptionResId = when (screenType) {
            BusinessInputTextType.Website -> BusinessStrings.website_description
            BusinessInputTextType.Email -> BusinessStrings.email_description
            is BusinessInputTextType.Phone -> BusinessStrings.phone_description
            BusinessInputTextType.Address -> BusinessStrings.address_description
            BusinessInputTextType.AdminArea -> BusinessStrings.admin_area_description
            BusinessInputTextType.City -> BusinessStrings.city_description
            BusinessInputTextType.PostalCode -> chooseByDisabled(
                BusinessStrings.postal_code_description,
                BusinessStrings.postal_code_description_alt
            )
        }

        return context.getString(descriptionResId)
    }

    /**
     * Uses the same resource ids as getDescription, so for every type this returns the same text
     * as getDescription.
     */
    fun getAccessibilityLabel(screenType: BusinessInputTextType): String {
        val accessibilityLabelResId = when (screenType) {
            BusinessInputTextType.Website -> BusinessStrings.website_description
            BusinessInputTextType.Email -> BusinessStrings.email_description
            is BusinessInputTextType.Phone -> BusinessStrings.phone_description
            BusinessInputTextType.Address -> BusinessStrings.address_description
            BusinessInputTextType.AdminArea -> BusinessStrings.admin_area_description
            BusinessInputTextType.City -> BusinessStrings.city_description
            BusinessInputTextType.PostalCode -> chooseByDisabled(
                BusinessStrings.postal_code_description,
                BusinessStrings.postal_code_description_alt
            )
        }

        return context.getString(accessibilityLabelResId)
    }

    /**
     * Only Email has error text; every other type yields null, which callers must handle.
     */
    fun getEmailErrorText(screenType: BusinessInputTextType): String? {
        return if (screenType == BusinessInputTextType.Email) {
            context.getString(BusinessStrings.email_error)
        } else {
            null
        }
    }
}
