/*
 * Merges three separate settings sources (DMs open, quality filter, read receipts) into one
 * InboxSettings, both as a live stream and as a one-shot query. Both paths unwrap each wrapper's
 * boolean and pass them to createInboxSettings in the same order.
 */
package unnamed

import io.reactivex.Observable

class InboxSettingsSource(
    private val areDMsOpenSource: DataSource<ConstantFunction, AreDMsOpen>,
    private val isQualityFilterEnabledSource: DataSource<ConstantFunction, QualityFilterEnabled>,
    private val areReadReceiptsEnabledSource: DataSource<ConstantFunction, AreReadReceiptsEnabled>
) :
    DataSource<ConstantFunction, InboxSettings> {
    /**
     * Each observe helper drops consecutive equal values, so a source that re-emits an unchanged
     * setting does not trigger a new combined value.
     */
    private fun observeDMsOpen(): Observable<AreDMsOpen> {
        return areDMsOpenSource.queryObservable(ConstantFunction).distinctUntilChanged()
    }

    private fun observeReadReceiptsEnabled(): Observable<AreReadReceiptsEnabled> {
        return areReadReceiptsEnabledSource.queryObservable(ConstantFunction).distinctUntilChanged()
    }

    private fun observeQualityFilterEnabled(): Observable<QualityFilterEnabled> {
        return isQualityFilterEnabledSource.queryObservable(ConstantFunction).distinctUntilChanged()
    }

    override fun queryObservable(args: ConstantFunction): Observable<InboxSettings> {
        // Nothing is emitted until all three streams have emitted once. After that, a change in
        // any one re-emits settings built with the latest values of the other two. For example,
        // quality filter going from false to true keeps the current DMs-open and read-receipt
        // values.
        return Observable.combineLatest(
            observeDMsOpen(),
            observeQualityFilterEnabled(),
            observeReadReceiptsEnabled()
        ) { areDMsOpen: Any, isQualityFilterOn: Any, areReadReceiptsEnabled: Any ->
            createInboxSettings(
                (areDMsOpen as AreDMsOpen).value,
                (isQualityFilterOn as QualityFilterEnabled).value,
                (areReadReceiptsEnabled as AreReadReceiptsEnabled).value
            )
        }
    }

    override fun querySingle(args: ConstantFunction): Single<InboxSettings> {
        // Waits for one value from each source and fails if any one of them fails. These raw
        // results are not deduplicated.
        return Single.zip(
            areDMsOpenSource.querySingle(ConstantFunction),
            isQualityFilterEnabledSource.querySingle(ConstantFunction),
            areReadReceiptsEnabledSource.querySingle(ConstantFunction)
        ) { areDMsOpen: Any, isQualityFilterOn: Any, areReadReceiptsEnabled: Any ->
            createInboxSettings(
                (areDMsOpen as AreDMsOpen).value,
                (isQualityFilterOn as QualityFilterEnabled).value,
                (areReadReceiptsEnabled as AreReadReceiptsEnabled).value
            )
        }
    }

    private fun createInboxSettings(
        areDmsOpen: Boolean,
        isQualityFilterEnabled: Boolean,
        areReadReceiptsEnabled: Boolean
    ): InboxSettings {
        return InboxSettings(
            areDmsOpen = areDmsOpen,
            isQualityFilterEnabled = isQualityFilterEnabled,
            areReadReceiptsEnabled = areReadReceiptsEnabled
        )
    }
}
