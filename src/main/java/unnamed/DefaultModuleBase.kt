/*
 * Declares an open, file-private subclass of ModuleBase that adds no members.
 */
package unnamed

private open class DefaultModuleBase : ModuleBase()
