/*
 * Builds a GET request for the traffic beacon-list path and parses the response as a list of
 * strings. Each HTTP result is logged, passed to the base operation and then reported to the
 * callback. The init block sets low priority, a retry limit of Integer.MAX_VALUE and the defaults
 * when the object is constructed.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Request that fetches the list of traffic beacons.
 */
class BeaconListRequest(
        private val callback: OperationCallback<BeaconListRequest>,
        private val queryParam: Pair<String, String>,
        owner: UserIdentifier) : UserHttpOperation<List<String>>(owner) {
    override fun buildHttpRequest(): HttpGraphQlEndpointConfig {
        var builder: HttpGraphQlEndpointConfig.Builder = TwitterHttpEndpointConfigBuilder().setMethod(HttpMethod.CallBuilder.GET)
                .setPath(REQUEST_PATH)
        // The pair becomes a query parameter only when both name and value are non-empty;
        // otherwise the request has no parameters.
        if (queryParam.first.isNotEmpty()
                && queryParam.second.isNotEmpty()) {
            builder = builder.addParam(queryParam.first, queryParam.second)
        }
        return builder.build()
    }

    override fun createParser(): HttpResultParser<List<String>, EntityList> {
        return JsonResultParser.createForList(String::class.java)
    }

    override fun onHttpResult(httpResult: HttpResult<List<String>, EntityList>) {
        LogTracker.logResult(HostConfigs.DEFAULT_HOST, REQUEST_PATH,
                httpResult)
        super.onHttpResult(httpResult)
        callback.onComplete(this)
    }

    init {
        this.setPriority(Operation.Priority.LOW_PRIORITY)
        this.setRetryLimit(java.lang.Integer.MAX_VALUE)
        this.applyDefaults()
    }

    companion object {
        private const val REQUEST_PATH = "/1.1/traffic/beacon-list.json"
    }
}
