/*
 * GraphQL request for the web3_wallets operation, owned by the current user unless another is
 * given. Its responses are read into WalletList by GraphQlEndpoints.createReader.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class WalletsEndpointRequest(owner: UserIdentifier = UserIdentifier.getCurrent()) :
    UserHttpOperation<WalletList>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
        builder.setOperationName("web3_wallets")
        return builder.build()
    }

    override fun getRequestFactory(): GraphQlEndpointConfig<WalletList, EntityList> {
        return GraphQlEndpoints.createReader(WalletList::class.java)
    }
}
