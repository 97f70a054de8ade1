package unnamed

class RequestFactory(private val requestRepository: RequestRepository) {

    /**
     * Creates a new [RequestHandle] for the given request class, tagged with the class's simple name.
     */
    fun <RequestT : TwitterRequest<*, *>> create(
        requestClass: Class<RequestT>
    ): RequestHandle<RequestT> {
        // Uses the default tag, which is the request class's simple name.
        return createWithTag(requestClass)
    }

    /**
     * Creates a new [RequestHandle] for the given request class and configured with the given tag.
     */
    fun <RequestT : TwitterRequest<*, *>> createWithTag(
        requestClass: Class<RequestT>,
        tag: String = requestClass.simpleName
    ): RequestHandle<RequestT> {
        // Every call builds a new handle, and handles for one class share a tag unless one is
        // passed.
        return RequestHandle(
            requestClass,
            requestRepository,
            RequestTag(tag)
        )
    }
}
