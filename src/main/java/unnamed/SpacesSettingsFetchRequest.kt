package unnamed

import android.content.Context
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.twitter.util.user.UserIdentifier

/** Makes the request that reads the owner's account settings back after a Spaces setting was saved. */
class SpacesSettingsFetchBuilder private constructor(private val owner: UserIdentifier) {

    fun build(): SpacesSettingsFetchRequest = SpacesSettingsFetchRequest(owner)

    companion object {
        @JvmStatic
        fun create(context: Context, owner: UserIdentifier): SpacesSettingsFetchBuilder = SpacesSettingsFetchBuilder(owner)
    }
}

/**
 * Reads the owner's account settings (the GET beside the account settings update's POST), as the owner's
 * session's settings with the Spaces listening share that the answer gives (the key is inferred), and makes
 * them that session's settings, which its settings stream then shows.
 */
class SpacesSettingsFetchRequest(owner: UserIdentifier) : UserHttpOperation<UserSettings>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = HttpEndpointBuilder()
        .setPath("/1.1/account/settings.json")
        .setMethod(HttpMethod.CallBuilder.GET)
        .build()

    override fun getParser(): GraphQlEndpointConfig<UserSettings, EntityList> =
        object : AbstractResponseParser<UserSettings, EntityList>() {
            override fun parseSuccess(parser: JsonParser): UserSettings {
                val settings = UserSettings.Builder(UserSessions.get().forUser(owner).prefs)
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    parser.nextToken()
                    if (name == "share_listening_data_with_followers") {
                        settings.shareListening = parser.valueAsBoolean
                    } else {
                        parser.skipChildren()
                    }
                }
                return settings.build()
            }
        }

    override fun onSuccess(result: ApiResponse<UserSettings, EntityList>) {
        UserSessions.get().forUser(owner).mapPrefs { UserSettings.Builder(result.body) }
    }
}
