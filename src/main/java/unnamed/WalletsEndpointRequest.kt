package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * The owner defaults to the user who is current when the request is constructed, not when it runs.
 */
class WalletsEndpointRequest(owner: UserIdentifier = UserIdentifier.getCurrent()) :
    UserHttpOperation<WalletList>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        val builder = GraphQlEndpointConfigBuilder()
        builder.setOperationName("web3_wallets")
        return builder.build()
    }

    override fun getRequestFactory(): ResponseReader<WalletList, ApiErrors> {
        return GraphQlEndpoints.createReader(WalletList::class.java)
    }
}
