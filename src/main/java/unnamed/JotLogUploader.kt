package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Utility for uploading Jot logs to the Jot backend.
 */
class JotLogUploader : LogUploader<JotLog> {

    /**
     * Serializes and uploads the list of log entries to the Jot CES pipeline, returning the
     * outcome of the request.
     */
    override fun upload(owner: UserIdentifier, logs: List<JotLog>): LogUploader.Result {
        val logsPayload = JotLogPayloads.create(logs)
        // The Thrift-serialized payload is sent as a raw binary body.
        val serializedLogs = ThriftUtils.serialize(logsPayload)
        val httpContent = BinaryEntity(serializedLogs, ContentTypes.BINARY)
        // The Accept header is added to the built operation before execute, asking for a binary
        // response.
        val response = HttpOperationBuilder.create(owner)
            .setUrl(JOTCES_ENDPOINT)
            .setMethod(HttpOperation.CallBuilder.POST)
            .setHandler(UserLookupHandler.create())
            .setEntity(httpContent)
            .build()
            .apply { addHeader("Accept", "application/octet-stream") }
            .execute()

        // Reports the success flag and HTTP status code of the single POST.
        return LogUploader.Result(response.isSuccessful(), response.getResult().statusCode)
    }

    companion object {
        private const val JOTCES_ENDPOINT = "https://api.service.example/1.1/jot/ces/p2"
    }
}
