package unnamed

import com.twitter.util.user.UserIdentifier
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/**
 * Reads the emails and phone numbers of the owner's account from the API host; the two flags ask for each list. A
 * failed answer gives the errors that it lists. No file holds this request: its path, parameters and keys are
 * inferred.
 */
class EmailPhoneInfoRequest(
    owner: UserIdentifier,
    private val includeEmails: Boolean,
    private val includePhoneNumbers: Boolean
) : UserHttpOperation<UserEmailPhoneInfo>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = HttpEndpointBuilder()
        .setMethod(HttpMethod.CallBuilder.GET)
        .setPath("/1.1/users/email_phone_info.json")
        .addParameter("include_emails", includeEmails.toString())
        .addParameter("include_phone_numbers", includePhoneNumbers.toString())
        .build()

    override fun getParser() = object : GraphQlEndpointConfig<UserEmailPhoneInfo, EntityList>() {
        override fun parseResponse(statusCode: Int, inputStream: InputStream, contentLength: Int, contentType: String?, encoding: String?) {
            if (statusCode in 200..299) {
                val json = JSONObject(inputStream.reader().readText())
                result = UserEmailPhoneInfo(
                    objects(json.optJSONArray("emails")).map { UserEmail(it.getString("email")) },
                    objects(json.optJSONArray("phone_numbers")).map {
                        UserPhoneNumber(it.getString("phone_number"), it.optBoolean("phone_number_verified"))
                    }
                )
            }
        }
    }

    private fun objects(array: JSONArray?): List<JSONObject> = (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }
}
