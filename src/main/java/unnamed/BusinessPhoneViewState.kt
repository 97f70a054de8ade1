/*
 * Immutable view state for editing a business phone; defaults mean empty fields, CALL selected,
 * Done disabled and contact methods hidden.
 */
package unnamed

public data class BusinessPhoneViewState(
    val countryCode: Int = 0,
    val countryName: String = "",
    val formattedCountryCode : String = "",
    val rawPhoneNumber : String = "",
    val formattedPhoneNumber : String = "",
    val contactMethod: CallSmsType = CallSmsType.CALL,
    val enableDoneMenuItem: Boolean = false,
    val showContactMethods: Boolean = false
) : ViewState2
