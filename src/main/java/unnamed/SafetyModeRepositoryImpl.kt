package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

/**
 * The owner's safety mode settings, read and saved by the requests of their data sources
 * (SafetyModeSettingsRequest, SafetyModeSettingsMutation), each run off the main thread.
 */
class SafetyModeRepositoryImpl(owner: UserIdentifier) : SafetyModeRepository {

    private val settingsDataSource = UserIdentifierRequestFactory2(owner)
    private val saveDataSource = UserFetchOperation(owner)

    /**
     * The face pile of the accounts that safety mode holds off (the "safety_mode_face_pile" query):
     * no file holds its request, so this load fails and the preview keeps its count.
     */
    override fun loadSettings(): Single<AvatarStackData> =
        Single.error(UnsupportedOperationException("No request of the safety mode face pile"))

    /** The status is refreshed by reading the settings again. */
    override fun loadSafetyStatus(): Single<ConstantFunction> =
        loadSafetyMode().map(ConstantFunction.toNoValue())

    override fun loadSafetyMode(): Single<SequencedValue> = settingsDataSource.load(ConstantFunction.INSTANCE)

    override fun saveSafetyMode(safetyModeSettings: SequencedValue): Single<ConstantFunction> =
        saveDataSource.load(safetyModeSettings)
}
