/*
 * Describes the GraphQL operation that starts a verification session on the Ethereum network for
 * the given user, defaulting to the current one, and reads the reply as InitWalletResponse.
 */
package unnamed

import com.twitter.nft.subsystem.model.Network
import com.twitter.util.user.UserIdentifier

class InitiateVerificationSessionQuery @JvmOverloads constructor(
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<InitWalletResponse>(owner) {
    /**
     * Each access builds a new config and response reader.
     */
    override val endpointConfig: GraphQlEndpointConfig
        get() = GraphQlEndpointConfigBuilder()
            .setOperationName("initiate_verification_session")
            .addOption("network", Network.Ethereum.name)
            .build()
    override val resultSpec: ResponseReader<InitWalletResponse, ApiErrors>
        get() = GraphQlEndpoints.forRequest(
            InitWalletResponse::class.java,
            "initiate_verification_session"
        )

    companion object
}
