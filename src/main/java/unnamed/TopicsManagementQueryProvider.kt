/*
 * Builds a new request handle on each get, keyed to the topics management page query.
 */
package unnamed

import javax.inject.Provider

class TopicsManagementQueryProvider : Provider<ServiceHandle> {
    override fun get(): ServiceHandle {
        return ParamsRequest.Builder()
            .setKey("topics_management_page_query")
            .setFieldNames("viewer", "page_response")
            .build()
    }
}
