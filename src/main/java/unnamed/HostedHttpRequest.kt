/*
 * Sends one unauthenticated GET to a host and path split from a single string, with a parsed
 * result that is always empty. The constructor fixes the operation settings and picks host and
 * path. When results arrive they are logged with that host and path, passed to the base class, and
 * only then is the callback told.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

open class HostedHttpRequest(
    private val callback: Callback4<HostedHttpRequest>,
    owner: UserIdentifier,
    hostAndPath: String,
    pathSuffix: String,
    cacheMode: Int,
    useMeasurementHttpClient: Boolean
) : UserHttpOperation<ConstantFunction>(owner, cacheMode) {

    private val path: String

    /**
     * Settings: no retry, no authentication, low priority, the largest possible timeout and no
     * cache; the measurement client is used only when asked.
     */
    init {
        setRetryable(false)
        skipAuthentication()
        setPriority(Operation.Priority.LOW_PRIORITY)
        setTimeout(Int.MAX_VALUE)
        disableCache()

        if (useMeasurementHttpClient) {
            setHttpClientType(HttpClientProvider.ClientType.SYNTHETIC_MEASUREMENTS)
        }

        val slashIndex = hostAndPath.indexOf('/')
        var host = hostAndPath
        val path: String

        // Empty input ignores pathSuffix: the configured API host is used with path "/".
        if (hostAndPath.isEmpty()) {
            host = HostConfigs.getApiHost().host
            path = "/"
        } else if (slashIndex == -1) {
            path = if (pathSuffix.isEmpty()) "/" else pathSuffix
        } else {
            host = hostAndPath.substring(0, slashIndex)
            val hostPath = hostAndPath.substring(slashIndex)
            path = "$hostPath$pathSuffix"
        }

        this.path = path
        setHttpHost(Host(host, true))
    }

    override fun createEndpoint(): GraphQlEndpointConfig2 =
        newRequestBuilder().build()

    override fun createResponseReader(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpointConfig.createEmpty()

    fun newRequestBuilder(): HttpEndpointBuilder =
        HttpEndpointBuilder()
            .setRequestMethod(HttpMethod.CallBuilder.GET)
            .setPath(path)

    /**
     * Logging runs before the base class handles results, and the callback fires last, so it sees
     * the finished operation.
     */
    override fun handleResults(results: OperationResults<ApiResponse<ConstantFunction, EntityList>>) {
        LogTracker.logResult(httpHost, path, results.notNullResult)
        super.handleResults(results)
        callback.onComplete(this)
    }

    override fun newHttpOperationBuilder(uri: CharSequence): HttpOperationBuilder =
        super.newHttpOperationBuilder(uri).setShouldFallback(false)
}
