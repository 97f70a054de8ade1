/*
 * Builds a module-visibility update request from the module id and display flag. Once the request
 * has run, it maps the request to a success holding the response object, or to an error. When no
 * error list came back, an error list is built from the error code.
 */
package unnamed

class ResponseMappingOperation : RequestOperation<
        UserUpdateModuleVisibilityParams,
        Result<UserBusinessEditableModules, EntityList>,
        UserUpdateModuleVisibilityRequest
        >() {

    override fun createRequest(args: UserUpdateModuleVisibilityParams): UserUpdateModuleVisibilityRequest
        = UserUpdateModuleVisibilityRequest(
        moduleId = args.moduleId,
        enabledForDisplay = args.enabledForDisplay
    )

    override fun parseResponse(request: UserUpdateModuleVisibilityRequest): Result<UserBusinessEditableModules, EntityList> {
        val result = request.result
        val operationResult = if (request.isSuccessful) {
            Result.success(result.responseObject!!)
        } else {
            Result.error(result.error ?: EntityList(ErrorCode(result.errorCode)))
        }
        return operationResult
    }
}
