package unnamed

/**
 * Carries the configuration and the data of a profile module.
 *
 * @property profileModuleConfig The module's configuration
 * @property profileModuleData The module's data
 */
class ProfileModuleInfo(val profileModuleConfig: AboutProfileModuleConfig, val profileModuleData: ProfileModuleData) : Module
