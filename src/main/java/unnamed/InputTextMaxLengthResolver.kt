/*
 * Maps each business input field type to a maximum text length chosen through a feature flag
 * chooser.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType

class InputTextMaxLengthResolver() {
    /**
     * Each type passes 0 and its own limit to chooseByEnabled: email 385, website 100, phone 14,
     * postal code 32, and address, city and admin area 200. Phone is matched with is, so any Phone
     * instance matches, and any type not listed throws NoWhenBranchMatchedException.
     */
    fun getMaxLength(inputType: BusinessInputTextType): Int {
        return if (inputType == BusinessInputTextType.Email) {
            FeatureFlagChooser.chooseByEnabled(0, 385)
        } else if (inputType == BusinessInputTextType.Website) {
            FeatureFlagChooser.chooseByEnabled(0, 100)
        } else if (inputType is BusinessInputTextType.Phone) {
            FeatureFlagChooser.chooseByEnabled(0, 14)
        } else if (inputType == BusinessInputTextType.Address) {
            FeatureFlagChooser.chooseByEnabled(0, 200)
        } else if (inputType == BusinessInputTextType.PostalCode) {
            FeatureFlagChooser.chooseByEnabled(0, 32)
        } else if (inputType == BusinessInputTextType.City) {
            FeatureFlagChooser.chooseByEnabled(0, 200)
        } else if (inputType == BusinessInputTextType.AdminArea) {
            FeatureFlagChooser.chooseByEnabled(0, 200)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
