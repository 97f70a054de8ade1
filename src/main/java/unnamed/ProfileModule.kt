package unnamed

/**
 * A module holding [ProfileModuleData], its optional [ModuleConfig] and its [ModuleDisplayType].
 */
class ProfileModule(
    private val profileModuleConfig: ModuleConfig?,
    /**
     * The [ProfileModuleData] model.
     */
    override val profileModuleData: ProfileModuleData,
    /**
     * The [ModuleDisplayType] to display for this module.
     */
    private val displayType: ModuleDisplayType
) : ModuleItem
