/*
 * Request operation that asks whether the viewer has community memberships. createRequest wraps a
 * HasCommunityMembershipsQuery executed by the factory, together with the args' media context.
 * extractResult then reads the boolean flag from the result.
 */
package unnamed

import java.io.IOException

internal class MediaRequestLoader(
    private val factory: OperationExecutor
) : RequestOperation<MediaRequest, Boolean, MediaResponse2<HasCommunityMembershipsQuery.Data, EntityList>>() {

    @Throws(IOException::class)
    override fun createRequest(args: MediaRequest): MediaResponse2<HasCommunityMembershipsQuery.Data, EntityList> {
        return GraphqlRequests.create(
            request = factory.execute(HasCommunityMembershipsQuery()),
            mediaContext = args.mediaContext,
            responseMapper = { ResponseMapper2.toResults(it) }
        )
    }

    override fun extractResult(request: MediaResponse2<HasCommunityMembershipsQuery.Data, EntityList>): Boolean {
        val response = request.result
        // Yields false when the result is neither valid nor successful, and also when data, viewer
        // or the flag is null.
        return if (ResultUtils.isValidOrSuccessful(response)) request.result.data?.viewer?.hasCommunityMemberships ?: false else false
    }
}
