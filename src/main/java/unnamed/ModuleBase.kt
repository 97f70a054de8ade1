package unnamed

/**
 * The base that a module's default implementation (`DefaultModuleBase`) extends; declares no
 * members, as no caller reads one.
 */
abstract class ModuleBase
