package unnamed

/**
 * Operation for fetching profile metadata given a user id. Throws if the request does not succeed.
 */
class ProfileMetadataRequest : RequestOperation<ProfileMetadataRequest.Args, NftAvatarMetadata, ViewerNftMetadataRequest>() {
    override fun createRequest(args: Args): ViewerNftMetadataRequest {
        return ViewerNftMetadataRequest(
            profileUserId = args.profileUserId,
            includeCollectionMetadata = args.includeCollectionMetadata,
        )
    }

    override fun unwrapResponse(request: ViewerNftMetadataRequest): NftAvatarMetadata {
        val response = request.result
        if (!response.success) {
            // With no error list in the response, one is built from the status code, so the
            // exception still carries a cause.
            val error = response.error as EntityList? ?: EntityList(RequestError(response.statusCode))
            throw IllegalStateException("$error")
        }
        // A successful response must carry a body; !! throws NullPointerException otherwise.
        return response.responseObject!!
    }

    /**
     * @property profileUserId id of the user being viewed
     * @property includeCollectionMetadata indicates whether the request should include metadata about the collection
     */
    data class Args(
        val profileUserId: String,
        val includeCollectionMetadata: Boolean,
    )
}
