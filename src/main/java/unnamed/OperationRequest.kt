/*
 * Wraps one GraphQL operation and its optional headers. Endpoint settings come from a GraphQlQuery
 * built from both, and response handling comes from a GraphQlResponseHandler for the operation.
 */
package unnamed

import java.io.IOException

class OperationRequest<D : GraphQlOperation.Data> @Throws(IOException::class) constructor(
    private val operation: GraphQlOperation<D>,
    private val headers: Map<String, String> = emptyMap(),
) : BaseDataSourceContract<D>, GraphQlEndpointProvider {

    /**
     * Built once at construction; the constructor is declared to throw IOException.
     */
    private val delegate: GraphQlQuery<D> = GraphQlQuery(operation, headers)

    override fun endpointConfig(): GraphQlEndpointConfig2 {
        return this.delegate.build5()
    }

    override fun responseConfig(): GraphQlEndpointConfig<D, GraphQlErrorResponse> {
        return GraphQlResponseHandler(this.operation)
    }
}
