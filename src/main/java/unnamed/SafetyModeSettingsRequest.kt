/*
 * GraphQL user operation that fetches safety mode settings for the owner, sending the owner's id
 * as rest_id. It keeps the parsed body for callers through safetySettings.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SafetyModeSettingsRequest(owner: UserIdentifier) : UserHttpOperation<SequencedValue>(owner) {

    /**
     * onSuccess sets this to the response body and onResult clears it to null. What a caller reads
     * depends on which of the two callbacks ran last.
     */
    private var _safetySettings: SequencedValue? = null

    val safetySettings: SequencedValue?
        get() = _safetySettings

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operation(SAFETY_MODE_SETTINGS_PATH)
            .variable("rest_id", owner.id.toString())
            .build()
    }

    override fun getFieldPaths(): GraphQlEndpointConfig<SequencedValue, EntityList> {
        // The settings are read from the response along the path user_result, result,
        // safety_mode_settings.
        return GraphQlEndpoints.create(
            SequencedValue::class.java,
            USER_RESULT_PATH,
            RESULT_PATH,
            SAFETY_MODE_SETTINGS_PATH
        )
    }

    override fun onSuccess(
        result: ApiResponse<SequencedValue, EntityList>
    ) {
        _safetySettings = result.body
    }

    override fun onResult(
        result: ApiResponse<SequencedValue, EntityList>
    ) {
        _safetySettings = null
    }

    companion object {
        private const val SAFETY_MODE_SETTINGS_PATH = "safety_mode_settings"
        private const val USER_RESULT_PATH = "user_result"
        private const val RESULT_PATH = "result"
    }
}
