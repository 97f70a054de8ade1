package unnamed

interface PolicyProvider2 {
    fun createPolicy(
        config: SoftUserAware,
        soft: Provider2<DirectMessageShareHandler>,
        regular: Provider2<ChannelSource>
    ): DataSource {
        // Default factory that hands all three arguments to SoftUserAware.create.
        return SoftUserAware.create(config, soft, regular)
    }
}
