package unnamed

/**
 * The country row's request to the country picker (CountryListActivity): the countries to pick from and the account's
 * country, in the extras that [CountryArgs] reads.
 */
class CountryListActivityArgs : CountryArgs() {

    fun setCountries(countries: List<LocaleEntry>): CountryListActivityArgs = apply { setCountryList(countries) }

    fun setSavedCountry(country: LocaleEntry?): CountryListActivityArgs = apply { setCountry(country) }
}
