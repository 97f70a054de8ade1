package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import org.json.JSONObject
import java.io.InputStream
import java.util.Locale

/**
 * The account information's country row: gives the row the countries that the user may pick (the codes given, named
 * in the app's language, in name order) and the account's country, which it reads from the account's settings on the
 * API host (a country that the codes don't name, or a failed read, shows as none). A country picked needs
 * nothing more here: the picker's change-country flow has changed it on the server, and the row shows it.
 */
class CountryPreferenceController(
    context: Context,
    callback: CountryDataSource.Callback,
    session: Session,
    requestDispatcher: RequestDispatcher,
    supportedCountries: List<String>
) : CountryDataSource, CountrySelectionListener {

    private val countries = supportedCountries
        .map { LocaleEntry(it, Locale("", it).getDisplayCountry(LocaleUtils.getLocale())) }
        .sorted()

    init {
        callback.onCountriesUpdated(countries)
        requestDispatcher.executeForResult(AccountCountryRequest(session.userIdentifier))
            .subscribe({ code -> callback.onCountryUpdated(countries.find { it.code.equals(code, ignoreCase = true) }) }, { callback.onCountryUpdated(null) })
    }

    override fun onCountrySelected(countryCode: String) {
    }

    companion object {
        /** The switch's list values as the countries' codes. */
        @JvmStatic
        fun objectsToStrings(objects: List<*>): List<String> = objects.map { it.toString() }
    }
}

/**
 * Reads the account's country code from its settings (the ones that [UserSettingsUpdateRequest] posts); the key is
 * inferred. An account without a country gives an empty code.
 */
class AccountCountryRequest(owner: UserIdentifier) : UserHttpOperation<String>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = HttpEndpointBuilder()
        .setMethod(HttpMethod.CallBuilder.GET)
        .setPath("/1.1/account/settings.json")
        .build()

    override fun getParser() = object : GraphQlEndpointConfig<String, EntityList>() {
        override fun parseResponse(statusCode: Int, inputStream: InputStream, contentLength: Int, contentType: String?, encoding: String?) {
            if (statusCode in 200..299) {
                result = JSONObject(inputStream.reader().readText()).optString("country_code")
            }
        }
    }
}
