package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

/**
 * A REST request as a data source: each load sends the request that [configureRequest] sets up for its
 * arguments to the API host, and reads the answer through [createResponseParser]; a failed one ends in
 * an error.
 */
abstract class RequestBuilder<A, R>(protected val resultType: Class<R>) : DataSource<A, R> {

    protected abstract fun createResponseParser(): GraphQlEndpointConfig<R, EntityList>

    protected abstract fun configureRequest(httpRequestBuilder: GraphQlEndpointConfig2.Builder<*>, args: A)

    /** A load that its subscriber has left (a superseded one) drops its outcome. */
    override fun load(args: A): Single<R> = Single.create { emitter ->
        val response = object : HttpApiOperation<R, EntityList>(UserIdentifier.current) {
            override fun buildRequest(): GraphQlEndpointConfig2 =
                HttpEndpointBuilder().also { this@RequestBuilder.configureRequest(it, args) }.build()

            override fun getParser(): GraphQlEndpointConfig<R, EntityList> = this@RequestBuilder.createResponseParser()
        }.execute()
        if (response.success) emitter.onSuccess(response.result!!)
        else emitter.tryOnError(IllegalStateException((response.error ?: EntityList(ErrorCode(response.statusCode))).toString()))
    }
}
