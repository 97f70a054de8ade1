package unnamed

/**
 * Told of the country that the user picked for the account, by its code.
 */
fun interface CountrySelectionListener {
    fun onCountrySelected(countryCode: String)
}
