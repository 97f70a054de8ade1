package unnamed

/**
 * The communities limits that the rule form checks its fields against, and the communities
 * switches that its screens read (from FeatureSwitches, off unless the switch is set).
 */
object ValidationLimits {
    /** The longest rule name that the rule form accepts. */
    @JvmField
    val nameMaxLength: Int = 60

    /** The longest rule description that the rule form accepts. */
    @JvmField
    val descriptionMaxLength: Int = 160

    /** Whether a new community's moderator is shown the setup checklist. */
    @JvmStatic
    fun isChecklistEnabled(): Boolean = FeatureSwitches.get().getBoolean("c9s_checklist_enabled", false)
}
