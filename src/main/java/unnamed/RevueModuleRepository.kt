/*
 * Holds a RevueModule value through BehaviorValue and adds no members of its own.
 */
package unnamed

class RevueModuleRepository : BehaviorValue<RevueModule>()
