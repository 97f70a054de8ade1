package unnamed

class ExploreSettingsRepository(
    private val localDataSource: ExploreSettingsLocalDataSource,
    private val apiDataSourceRead: DataSource<ConstantFunction, Result8<ExploreSettings, EntityList>>,
    private val apiDataSourceUpdate: DataSource<ExploreSettings, Result8<ConstantFunction, EntityList>>
) {
    /**
     * The API result passes through the local data source acting as cache.
     */
    fun fetchSettings(): io.reactivex.a<ExploreSettings> =
        apiDataSourceRead.map { apiResult -> apiResult.value() }
            .withCache(localDataSource, localDataSource.async())
            .read(ConstantFunction)

    fun observeSettings(): io.reactivex.a<ExploreSettings> = localDataSource.observe()

    /**
     * Only successful responses are stored. The stored value is the settings that were sent, not
     * the response body.
     */
    fun updateSettings(exploreSettings: ExploreSettings): CompletionSignal =
        apiDataSourceUpdate.filter { apiResponse -> apiResponse.isSuccessful() }
            .map { exploreSettings }
            .writeTo(localDataSource, false)
            .request(exploreSettings)
            .first()
            .toCompletable()
}
