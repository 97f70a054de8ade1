package unnamed

/**
 * Exposes the enabled state as a stream and stores a DM education flag by its type.
 */
interface FlagRepository {
    fun observeEnabled(): u100<Boolean>
    fun setDmEducationFlag(dmEducationFlagType: String): hp6
}
