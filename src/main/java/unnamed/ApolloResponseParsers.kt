/*
 * Parses a GraphQL response from the JSON reader: a value map from the operation and context is
 * added to a rebuilt context, then OperationResponseParser runs.
 */
package unnamed

import java.io.IOException

@Throws(IOException::class)
fun <D : GraphqlOperation.Data> GraphqlOperation<D>.parseOperationResponse(
    jsonReader: ResponseJsonReader,
    customScalarAdapters: ExecutionContext = ExecutionContext.EMPTY
): OperationResponse<D> {
    val valueMap: ResponseMapData<*> = toMapData(customScalarAdapters)
    return OperationResponseParser.parse(
        jsonReader,
        this,
        customScalarAdapters.toBuilder().values(valueMap).build()
    )
}
