/*
 * Runs one HTTP request per URL, strictly one after another. start builds every request, then each
 * completion enqueues the next until the list runs out or isFinalRequest stops it. On finish it
 * calls the completion callback, notifies each cancelable request's notifier with its key, and,
 * when scribing was asked for, logs the built operation. The synchronized completion and advance
 * methods share currentRequest and urlIterator, and advanceRequest needs the iterator that start
 * sets.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

abstract class BatchRequestOperation(
    onCompleteCallback: Callback4<out BatchRequestOperation>,
    owner: UserIdentifier,
    httpRequestController: RequestDispatcher,
    urls: Collection<String>,
    operationType: RequestType,
    builder: HostPathRequestFactory,
    shouldScribeResult: Boolean,
) {

    private val onCompleteCallback: Callback4<out BatchRequestOperation>
    private val owner: UserIdentifier
    private val builder: HostPathRequestFactory
    private val httpRequestController: RequestDispatcher
    private val urls: Collection<String>
    val requests: MutableCollection<HostedHttpRequest> = ArrayList<HostedHttpRequest>()
    /**
     * Walks requests in insertion order. Only start sets it, and advanceRequest asserts that it is
     * set.
     */
    private var urlIterator: Iterator<HostedHttpRequest>? = null
    /**
     * The request now in flight; completions from any other request are ignored.
     */
    private var currentRequest: HostedHttpRequest? = null
    /**
     * Present only when shouldScribeResult is true; it listens on every request and is built into
     * the logged operation at completion.
     */
    val networkOperationBuilder: ScribeOperationBuilder?

    init {
        // Rejects an empty URL list at construction.
        Assertions.check(!urls.isEmpty())
        this.onCompleteCallback = onCompleteCallback
        this.owner = owner
        this.httpRequestController = httpRequestController
        this.urls = urls
        this.builder = builder
        this.networkOperationBuilder = if (shouldScribeResult) ScribeOperationBuilder(operationType) else null
    }

    private fun notifyCompletion() {
        onCompleteCallback.onComplete(ObjectUtils.cast(this))
        for (request in requests) {
            if (request.cancelable()) {
                request.notifier.notify(request.key())
            }
        }
        networkOperationBuilder?.let { operationBuilder ->
            publishOperation(operationBuilder.build())
        }
    }

    @Synchronized
    private fun onRequestComplete(request: HostedHttpRequest) {
        // Stale or unexpected completions return here, so only the in-flight request can advance
        // the batch.
        if (currentRequest !== request) {
            return
        }
        currentRequest = null
        advanceRequest(request)
    }

    // Sends the next queued request, or finishes once none remain or the subclass stops the batch
    @Synchronized
    private fun advanceRequest(previousRequest: HostedHttpRequest?) {
        Assertions.check(urlIterator != null)
        // isFinalRequest sees the request that just finished, or null on the first call. With 3
        // URLs and no override, the three requests go out in turn and completion is notified after
        // the third finishes.
        if (!isFinalRequest(previousRequest) && urlIterator!!.hasNext()) {
            currentRequest = urlIterator!!.next()
            httpRequestController.enqueue(currentRequest!!)
        } else {
            notifyCompletion()
        }
    }

    /**
     * Subclasses can override this to end the batch after a given response; the default never ends
     * it early.
     */
    protected open fun isFinalRequest(lastCompletedRequest: HostedHttpRequest?): Boolean {
        return false
    }

    fun publishOperation(operation: NetworkOperation) {
        LogTracker.logEvent(operation)
        AbstractLogHandler.getInstance()
            .log(owner, ScribeOperationEvent(operation))
    }

    fun start() {
        for (url in urls) {
            val request = builder.create(
                { completedRequest -> onRequestComplete(completedRequest) }, owner,
                url
            )
            // Every request is created before the first is sent, so requests holds the whole batch
            // even if it ends early.
            requests.add(request)
            networkOperationBuilder?.let { operationBuilder ->
                request.notifier.addListener(operationBuilder)
                    .commit()
            }
        }
        urlIterator = requests.iterator()
        // Passing null starts the chain with the first request.
        advanceRequest(null)
    }
}
