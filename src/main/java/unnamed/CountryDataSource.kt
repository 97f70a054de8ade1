package unnamed

/**
 * Gives the country row of the account information what it shows: the countries that the user may pick and the
 * account's country, through its [Callback].
 */
interface CountryDataSource {

    interface Callback {
        /** The account's country; null when it has none. */
        fun onCountryUpdated(country: LocaleEntry?)

        /** The countries that the user may pick. */
        fun onCountriesUpdated(countries: List<LocaleEntry>)
    }
}
