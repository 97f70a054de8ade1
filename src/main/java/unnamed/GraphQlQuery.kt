/*
 * Builds a GET GraphQL endpoint config from a query operation; the whole setup runs in the
 * constructor, and toConfig then calls build().
 */
package unnamed

import java.io.IOException

/**
 * By default the path is "/graphql/<queryId>/<name>" of the operation; any headers given are added
 * one by one.
 */
class GraphQlQuery<Data : Operation.Data> @Throws(IOException::class) constructor(
    operation: Operation<Data>,
    headers: Map<String, String> = emptyMap(),
    path: String = "/graphql/${operation.queryId()}/${operation.name()}"
) : GraphQlEndpointConfig.Builder<GraphQlQuery<Data>>(), GraphQlEndpointConfigProvider {
  private companion object

  override fun toConfig(): GraphQlEndpointConfig {
    return build()
  }
  init {
    // Only QueryOperation is accepted; any other operation type makes the constructor throw, so no
    // half-built query exists.
    if (operation !is QueryOperation) {
      throw UnsupportedOperationException("${operation.name()} is an unsupported operation type.")
    }

    setMethod(HttpMethod.GET)
    // The operation is serialized to JSON with an empty execution context and sent as the
    // "variables" parameter.
    addVariable(
        "variables",
        OperationSerializer.toJsonString(operation, ExecutionContext.EMPTY))
    headers.forEach { (key, value) -> addHeader(key, value) }
    setPath(path)
  }
}
