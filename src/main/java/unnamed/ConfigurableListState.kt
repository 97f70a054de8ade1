/*
 * Holds the current ProfileModuleInfo as a behavior value, with no members added.
 */
package unnamed

class ConfigurableListState : BehaviorValue<ProfileModuleInfo>()
