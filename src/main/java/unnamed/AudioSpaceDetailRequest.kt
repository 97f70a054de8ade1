/*
 * Fetches one audio space by its id as a GraphQL operation run for a given user. The endpoint
 * config names the operation and passes the id as its only variable, and the parser, keyed on
 * audio_space_by_rest_id, yields an AudioSpaceResponseModel.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AudioSpaceDetailRequest(
    private val audioSpaceId: String,
    userIdentifier: UserIdentifier
) : UserHttpOperation<AudioSpaceResponseModel>(userIdentifier) {

    override fun getEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("audiospace_by_rest_id")
            .addVariable("audio_space_id", audioSpaceId)
            .build()
    }

    override fun getParser(): ResponseParser<AudioSpaceResponseModel, EntityList> {
        return GraphQlEndpoints.createParser(
            AudioSpaceResponseModel::class.java,
            "audio_space_by_rest_id"
        )
    }

    companion object
}
