package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A data source that answers each load with one network request: it builds the request from the
 * arguments, runs it off the main thread (an API request is executed), and turns the finished
 * request into the result.
 * Operations name the two steps in several ways; each default reads the next name, so an
 * operation gives one of each.
 */
abstract class RequestOperation<A, R, Q> : DataSource<A, R> {

    open fun createRequest(args: A): Q = buildRequest(args)

    open fun buildRequest(args: A): Q = toRequest(args)

    open fun toRequest(args: A): Q = createRequest(args)

    open fun parseResponse(request: Q): R = parseResult(request)

    open fun parseResult(request: Q): R = extractResult(request)

    open fun extractResult(request: Q): R = processResponse(request)

    open fun processResponse(request: Q): R = toResult(request)

    open fun toResult(request: Q): R = handleResult(request)

    open fun handleResult(request: Q): R = handleResponse(request)

    open fun handleResponse(request: Q): R = convertResult(request)

    open fun convertResult(request: Q): R = buildResponse(request)

    open fun buildResponse(request: Q): R = mapResponse(request)

    open fun mapResponse(request: Q): R = getResponse(request)

    open fun getResponse(request: Q): R = processResult(request)

    open fun processResult(request: Q): R = toResponse(request)

    open fun toResponse(request: Q): R =
        throw UnsupportedOperationException("${javaClass.name} turns no request into a result")

    override fun load(args: A): Single<R> =
        Single.fromCallable {
            val request = createRequest(args)
            // An API request is run here, so the result step reads its outcome.
            (request as? HttpApiOperation<*, *>)?.execute()
            parseResponse(request)
        }.subscribeOn(Schedulers.io())
}
