/*
 * Interface extending ComposeDependency that declares no members of its own.
 */
package unnamed

interface TipJarSettings : ComposeDependency
