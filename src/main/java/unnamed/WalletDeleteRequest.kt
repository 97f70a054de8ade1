package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * This HTTP Operation sends a request to delete the wallet with the given address
 */
class WalletDeleteRequest(
    private val address: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<String>(
    owner
) {

    override fun createResponseParser(): EndpointResultSpec<String, EntityList> {
        // The parser and the endpoint use the same "web3_wallet_delete" name; the result is parsed
        // as a plain String.
        return GraphQlEndpoints.parserFor( String::class.javaObjectType , "web3_wallet_delete" )
    }

    /**
     *
     * Creates the GraphQL endpoint configuration and sets the respected operation name and its variables
     * @return The endpoint configuration for this request.
     */
    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        // The address is the only variable sent with the operation.
        return GraphQlEndpointConfigBuilder()
            .operationName("web3_wallet_delete")
            .variable("address", address)
            .build()
    }

    companion object
}
