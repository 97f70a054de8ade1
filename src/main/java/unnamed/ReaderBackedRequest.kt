/*
 * A user-owned HTTP operation whose endpoint config and response reader come from supplied
 * factories. Each createConfig or createResponseReader call runs its factory again.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

private class ReaderBackedRequest<Data>(
    owner: UserIdentifier,
    private val configFactory: () -> GraphQlEndpointConfig2,
    private val responseReaderFactory: () -> GraphQlEndpointConfig<Data, EntityList>,
) : UserHttpOperation<Data>(owner) {

    override fun createConfig(): GraphQlEndpointConfig2 {
        return configFactory()
    }

    override fun createResponseReader(): GraphQlEndpointConfig<Data, EntityList> {
        return responseReaderFactory()
    }
}
