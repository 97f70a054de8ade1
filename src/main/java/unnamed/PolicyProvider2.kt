/*
 * Default factory that delegates to SoftUserAware.create with the config and the soft and regular
 * providers.
 */
package unnamed

import javax.inject.Provider

interface PolicyProvider2 {
    fun createPolicy(
        config: SoftUserAware,
        soft: Provider<DirectMessageShareHandler>,
        regular: Provider<ChannelSource>
    ): DataSource {
        return SoftUserAware.create(config, soft, regular)
    }
}
