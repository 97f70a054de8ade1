/*
 * Maps an eligibility result to drawable and string resource IDs. Each subclass supplies its two
 * images plus flow-name and follow-up text, while the header, eligibility text and descriptions
 * come from shared StringResources2 values.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal sealed class EligibilityResources(
    private val eligibleImage: Int,
    private val notEligibleImage: Int,
    @param:StringRes @field:StringRes val flowName: Int,
    @param:StringRes @field:StringRes val followsCheckText: Int,
) {

    @StringRes
    fun headerRes(): Int = StringResources2.eligibilityHeader

    @StringRes
    private val eligibleTextRes: Int = StringResources2.eligibleText

    @StringRes
    private val notEligibleTextRes: Int = StringResources2.notEligibleText

    @StringRes
    private val eligibleDescriptionRes: Int = StringResources2.eligibleDescription

    @StringRes
    private val notEligibleDescriptionRes: Int = StringResources2.notEligibleDescription

    /**
     * Each of the three ...For methods returns the eligible variant on true and the not-eligible
     * variant on false, with no other case.
     */
    @DrawableRes
    fun imageFor(isEligible: Boolean): Int =
        if (isEligible) eligibleImage else notEligibleImage

    @StringRes
    fun descriptionFor(isEligible: Boolean): Int =
        if (isEligible) eligibleDescriptionRes else notEligibleDescriptionRes

    @StringRes
    fun textFor(isEligible: Boolean): Int =
        if (isEligible) eligibleTextRes else notEligibleTextRes
}
