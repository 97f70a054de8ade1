/*
 * Request operation that deletes an about module by its id and turns the outcome into a Result8
 * that holds either the response data or an error.
 */
package unnamed

internal class ModuleRequestLoader :
    RequestOperation<
        String,
        Result8<AboutModuleResponse, EntityList>,
        DeleteAboutModuleRequest
        >() {

    override fun createRequest(moduleId: String): DeleteAboutModuleRequest {
        return DeleteAboutModuleRequest(moduleId = moduleId)
    }

    override fun extractResult(request: DeleteAboutModuleRequest): Result8<AboutModuleResponse, EntityList> {
        val response = request.result
        // Success expects the response data to be present, because !! throws when it is null. On
        // failure the response's own error is used, or else an EntityList that wraps its error
        // code.
        return if (request.deleteModule()) {
            Result8.success(response.data!!)
        } else {
            Result8.error(
                response.error ?: EntityList(
                    reason = ErrorCode(
                        errorCode = response.errorCode
                    )
                )
            )
        }
    }
}
