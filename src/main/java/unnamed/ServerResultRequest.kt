/*
 * Builds a UserProfessionalCategoryRequest from the category and displayed flag, executes it, and
 * maps the outcome to a success or error RequestResponse.
 */
package unnamed

internal class ServerResultRequest : RequestOperation<UpdateCategoryDisplayParams,
    RequestResponse<CategoryUpdateResult, RequestError>, UserProfessionalCategoryRequest>() {
    override fun createRequest(args: UpdateCategoryDisplayParams): UserProfessionalCategoryRequest {
        return UserProfessionalCategoryRequest(
            args.category,
            args.displayed
        )
    }

    override fun handleResponse(request: UserProfessionalCategoryRequest): RequestResponse<CategoryUpdateResult, RequestError> {

        val response = request.result
        return if (request.execute()) {
            // The !! makes a null responseObject on success throw instead of returning.
            RequestResponse.success(response.responseObject!!)
        } else {
            // When the failure carries no errorObject, the code builds a RequestError from
            // response.code, so the error branch always returns an error value.
            RequestResponse.error(response.errorObject ?: RequestError(
                ErrorCode(
                    response.code
                )
            ))
        }
    }
}
