/*
 * Top-level state built by createState from a default OverScrollConfig.
 */
package unnamed

val defaultState: StateFactory2<OverScrollConfig> = createState { OverScrollConfig() }
