/*
 * Syncs explore settings between the API and the local store. Fetch writes the API result locally,
 * observe streams the local copy, and update writes locally only after a successful API response.
 */
package unnamed

import io.reactivex.Completable

class ExploreSettingsRepository(
    private val localDataSource: ExploreSettingsLocalDataSource,
    private val apiDataSourceRead: DataSource<ConstantFunction, Result8<ExploreSettings, EntityList>>,
    private val apiDataSourceUpdate: DataSource<ExploreSettings, Result8<ConstantFunction, EntityList>>
) {
    fun fetchSettings(): io.reactivex.Observable<ExploreSettings> =
        apiDataSourceRead.load(ConstantFunction.INSTANCE).map { apiResult -> apiResult.get() }
            .doOnSuccess(localDataSource::write)
            .toObservable()

    fun observeSettings(): io.reactivex.Observable<ExploreSettings> = localDataSource.observe()

    fun updateSettings(exploreSettings: ExploreSettings): Completable =
        apiDataSourceUpdate.load(exploreSettings).filter { apiResponse -> apiResponse.isSuccess }
            .map { exploreSettings }
            .doOnSuccess(localDataSource::write)
            .toSingle()
            .ignoreElement()
}
