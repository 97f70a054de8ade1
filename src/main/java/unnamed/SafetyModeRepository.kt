package unnamed

import io.reactivex.Single

/**
 * Every method returns a Single; saving takes the whole settings value.
 */
interface SafetyModeRepository {
    fun loadSettings(): Single<AvatarStackData>

    fun loadSafetyStatus(): Single<ConstantFunction>

    fun loadSafetyMode(): Single<SequencedValue>

    fun saveSafetyMode(safetyModeSettings: SequencedValue): Single<ConstantFunction>
}
