/*
 * Fetches a Web3Wallet by address through a GraphQL operation, run for the given user or, by
 * default, the current one.
 */
package unnamed

import com.twitter.nft.subsystem.model.Web3Wallet
import com.twitter.util.user.UserIdentifier

class Web3WalletQuery(
    private val address: String,
    owner: UserIdentifier = UserIdentifier.current
) : UserHttpOperation<Web3Wallet>(owner) {
    /**
     * The endpoint config and the fetch request both use the operation name
     * web3_wallet_by_address.
     */
    override fun buildEndpointConfig() =
        GraphQlEndpointConfigBuilder()
            .operationName("web3_wallet_by_address")
            .parameter("address", address)
            .build()

    override fun buildFetchRequest() =
        GraphQlEndpoints.create<Web3Wallet, EntityList>(Web3Wallet::class.java, "web3_wallet_by_address")

    companion object
}
