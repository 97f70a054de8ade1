/*
 * Builds a new request for a named page query each time get is called.
 */
package unnamed

import javax.inject.Provider

class NuxRecommendationsQueryProvider : Provider<HttpRequest2>{


    override fun get() = ParamsRequest.Builder()
            .setKey("nux_user_recommendations_page_query")
            .setFieldNames("page_response")
            .build()
}
