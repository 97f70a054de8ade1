package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Saves whether the Spaces that the owner listens to are shared with their followers, through the
 * GraphQL operation that GraphQlOperationsRegistrar registers for it (its variables are inferred).
 */
class SpacesSettingsUpdateRequest(
    owner: UserIdentifier,
    private val shareListening: Boolean
) : UserHttpOperation<ConstantFunction>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("user_sharing_listening_data_with_followers_settings_update")
        .addVariable("user_id", owner.stringId)
        .addVariable("share_listening_data_with_followers", shareListening)
        .build()

    override fun getEndpoint(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpoints.forClass(ConstantFunction::class.java)

    /** Tells the listener, on the main thread, of a successful save and then that the request is done. */
    fun withListener(listener: TrackedTask.Listener<ApiResponse<ConstantFunction, EntityList>>): SpacesSettingsUpdateRequest {
        addListener(object : MediaResponse2.Listener<SpacesSettingsUpdateRequest> {
            override fun onComplete(request: SpacesSettingsUpdateRequest) {
                val response = request.response
                if (response.success) {
                    listener.onSuccess(response)
                }
                listener.onComplete(response.success)
            }
        })
        return this
    }
}
