package unnamed

/**
 * Every method returns a SingleResult; saving takes the whole settings value.
 */
interface SafetyModeRepository {
    fun loadSettings(): SingleResult<AvatarStackData>

    fun loadSafetyStatus(): SingleResult<ConstantFunction>

    fun loadSafetyMode(): SingleResult<SequencedValue>

    fun saveSafetyMode(safetyModeSettings: SequencedValue): SingleResult<ConstantFunction>
}
