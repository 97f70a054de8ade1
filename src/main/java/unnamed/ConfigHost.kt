/*
 * Supplies an overridable default config, and the getter builds a new DefaultState(6) on every
 * read.
 */
package unnamed

interface ConfigHost {

	val defaultConfig: DefaultState
		get() = DefaultState(6)
}
