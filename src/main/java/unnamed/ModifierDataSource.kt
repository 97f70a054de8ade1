/*
 * Declares a type that exposes a FragmentLifecycleSource through its dataSource property.
 */
package unnamed

interface ModifierDataSource {

    val dataSource: FragmentLifecycleSource
}
