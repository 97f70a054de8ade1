/*
 * Supplies a ParamsRequest for the topics picker. A missing or home topic id selects the home-page
 * query; any other id selects the category-page query, which carries the id as rest_id.
 */
package unnamed

import javax.inject.Provider

class TopicsPickerQueryProvider(
        private val fragmentArgs: TopicFragmentArgs
) : Provider<ServiceHandle> {

    override fun get(): ServiceHandle {
        val topicId: String? = fragmentArgs.topicId
        // Infix or binds tighter than ||, so a null id short-circuits before isEmpty is called. A
        // null, empty or "home" id takes this branch.
        return if (topicId == null || topicId.isEmpty() or ("home" == topicId)) {
            ParamsRequest.Builder()
                    .setKey("topics_picker_home_page_query")
                    .setFieldNames("viewer", "page_response")
                    .build()
        } else {
            ParamsRequest.Builder()
                    .setKey("topics_picker_category_page_query")
                    .setFieldNames("topic", "page_response")
                    .putExtra("rest_id", topicId)
                    .build()
        }
    }
}
