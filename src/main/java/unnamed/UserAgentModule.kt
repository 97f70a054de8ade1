/*
 * Supplies a user agent by calling the provider's toString on each request.
 */
package unnamed

interface UserAgentModule {

    fun provideUserAgent(twitterUserAgent: UserAgentProvider): StringSupplier {
        return StringSupplier {
            twitterUserAgent.toString()
        }
    }
}
