/*
 * Specializes BehaviorValue to hold ProfileModule values and adds no members of its own.
 */
package unnamed

class ProfileModuleBehaviorValue : BehaviorValue<ProfileModule>()
