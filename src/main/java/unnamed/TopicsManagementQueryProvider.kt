package unnamed

class TopicsManagementQueryProvider : Provider6<ServiceHandle> {
    override fun get(): ServiceHandle {
        // Each get builds a new handle. Nothing is cached.
        return ParamsRequest.Builder()
            .setKey("topics_management_page_query")
            .setFieldNames("viewer", "page_response")
            .build()
    }
}
