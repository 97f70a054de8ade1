/*
 * Holds mutable, process-wide slots for the dependency graph, component provider and registry,
 * each null until assigned.
 */
package unnamed

internal object AppDependencies
{
    var dependencyGraph: DependencyGraph? = null
    var componentProvider: ComponentProvider? = null
    var componentRegistry: ComponentRegistry? = null
}
