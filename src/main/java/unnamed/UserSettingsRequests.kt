package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

/**
 * Changes to the account settings of a session's user, sent to the server as one update request:
 * each setter names one setting, and only the settings set are sent.
 */
object UserSettingsRequests {

    @JvmStatic
    fun createUpdateRequestBuilder(context: Context, session: Session): UpdateBuilder = UpdateBuilder(session.userIdentifier)

    class UpdateBuilder(private val owner: UserIdentifier) {
        private val settings = LinkedHashMap<String, String>()

        /** Whether the user sees media that may be sensitive. */
        fun setSensitiveMediaEnabled(enabled: Boolean) = set("display_sensitive_media", enabled)

        /** Whether the media that the user posts is marked as possibly sensitive. */
        fun setMarkMediaSensitive(markSensitive: Boolean) = set("mark_media_sensitive", markSensitive)

        /** Whether the user's data may be shared with business partners for personalization. */
        fun setOptIn(optIn: Boolean) = set("sharing_data_personalization", optIn)

        /** Whether a password reset needs more than the account's email or phone; the change is confirmed by the password. */
        fun setPasswordResetProtect(password: String, protect: Boolean): UpdateBuilder {
            settings["current_password"] = password
            return set("protect_password_reset", protect)
        }

        /** Whether the places the user has been may personalize what the user sees. */
        fun setLocationHistoryPersonalization(allow: Boolean) = set("allow_location_history_personalization", allow)

        private fun set(name: String, value: Boolean): UpdateBuilder {
            settings[name] = value.toString()
            return this
        }

        fun build(): UserSettingsUpdateRequest = UserSettingsUpdateRequest(owner, settings)
    }
}

/** Posts the settings that an [UserSettingsRequests.UpdateBuilder] set, for their owner. */
class UserSettingsUpdateRequest(owner: UserIdentifier, private val settings: Map<String, String>) : UserHttpOperation<NoValue>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 {
        val builder = HttpEndpointBuilder()
            .setPath("/1.1/account/settings.json")
            .setMethod(HttpMethod.CallBuilder.POST)
        settings.forEach { (name, value) -> builder.addParam(name, value) }
        return builder.build()
    }

    override fun getParser(): GraphQlEndpointConfig<NoValue, EntityList> = AbstractResponseParser.forEmptyResponse()
}
