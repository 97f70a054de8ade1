package unnamed

/**
 * Feature flags for Collab
 */
object CreatorsCollabFlags {

    /** Whether collab compose is enabled */
    @JvmStatic
    fun isCollabComposeEnabled(): Boolean =
        FeatureSwitches.getCurrent().getBoolean("creatorsde_collab_compose_enabled", false)

    /** Whether collab consume is enabled */
    @JvmStatic
    fun isCollabConsumeEnabled(): Boolean =
        FeatureSwitches.getCurrent().getBoolean("creatorsde_collab_consume_enabled", false)
}
